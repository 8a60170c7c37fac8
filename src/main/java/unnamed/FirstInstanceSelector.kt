/*
 * Returns the first ChannelMarker among the contents of the descriptor's DEFAULT package, or null
 * if there is none.
 */
package unnamed

object FirstInstanceSelector : AbstractLambda(1), Function1<TypeDescriptor, ChannelMarker?> {

    override fun invoke(descriptor: TypeDescriptor): ChannelMarker? {
        return descriptor.getPackage(KnownPackages.DEFAULT)
            .contents()
            .filterIsInstance<ChannelMarker>()
            .firstOrNull()
    }

}
