/*
 * Each invoke returns a new lazy value over owner's component storage, wrapping a
 * ReflectiveInvocation of key and factory.
 */
package unnamed

class LazyProviderFactory(
    val owner: LazyResolver,
    val key: ResolverKey,
    val factory: ResolverFactory,
) : Function0<Object?> {

    override fun invoke(): Object? {
        val storage = owner.context.components.context
        return LazyStorage.LazyValue(storage, ReflectiveInvocation(owner, key, factory))
    }
}
