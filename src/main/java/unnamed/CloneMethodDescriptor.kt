/*
 * Supplies a clone() function descriptor for the class this is built on. The functions getter
 * creates and initializes a new descriptor on every read and returns it as the only list element.
 */
package unnamed

class CloneMethodDescriptor(
    factory: DescriptorFactory2,
    containingClass: ClassDescriptor?
) : FunctionDescriptorBase(factory, containingClass) {

    override val functions: List<FunctionDescriptor>
        get() {
            // Made as a DECLARATION of the class descriptor, with no source element behind it.
            val function = SimpleFunctionDescriptorImpl.create(
                classDescriptor,
                CLONE_NAME,
                CallableMemberDescriptor.Kind.DECLARATION,
                SourceInfo.NO_SOURCE_INSTANCE
            )
            // clone() has no parameters and returns Any. It is open and protected, with the class as
            // its dispatch receiver.
            function.initialize(
                null,
                classDescriptor.thisAsReceiverParameter,
                emptyList(),
                emptyList(),
                emptyList(),
                Constants.builtInsOf(classDescriptor).anyClass().defaultType(),
                Modality.OPEN,
                Visibilities.PROTECTED
            )

            return listOf(function)
        }

    companion object {
        /**
         * The one shared name that every created clone descriptor uses.
         */
        val CLONE_NAME: Name = Name.identifier("clone")
    }
}
