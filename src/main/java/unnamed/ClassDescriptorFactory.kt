/*
 * Builds an abstract interface descriptor with the default name, whose only supertype is the any
 * type of the holder's type constructor.
 */
package unnamed

internal class ClassDescriptorFactory(private val holder: DescriptorHolder,
                                      private val factory: DescriptorFactory2
) : AbstractLambda(0), () -> ClassDescriptorImpl {
    override fun invoke(): ClassDescriptorImpl {
        val type = holder.typeDescriptor
        val cd = ClassDescriptorImpl(
            holder.containerFactory(type),
            DescriptorHolder.defaultName,
            Modality.ABSTRACT,
            ClassKind.INTERFACE,
            listOf(type.typeConstructor.anyType),
            factory
        )

        // The clone method descriptor needs cd itself, so it is created only after the constructor
        // returns.
        cd.initialize(CloneMethodDescriptor(factory, cd), EmptyList2, null)

        return cd
    }
}
