/*
 * Stands for an error type. It has no parameters or supertypes, cannot be denoted, and points to a
 * shared unresolved class and error scope; its text is fixed when it is built.
 */
package unnamed

class ErrorTypeConstructor(private val errorInfo: ErrorTypeKind, private vararg val arguments: String) : TypeConstructor {
    /**
     * For example, a format of "%s" with the argument Foo gives "[Error type: Foo]". Too few
     * arguments for the format make String.format throw here, during construction.
     */
    private val message: String = String.format("[Error type: %s]", String.format(errorInfo.format, *arguments))

    override fun getParameters(): List<TypeParameter> {
        return emptyList()
    }

    override fun getSupertypes(): Collection<KotlinType> {
        return emptyList()
    }

    override fun isDenotable(): Boolean {
        return false
    }

    override fun getClassifierDescriptor(): ClassifierDescriptor {
        return ErrorTypes.unresolvedClass
    }

    override fun getErrorScope(): ConfigSource2 {
        return ErrorClassDescriptor.lazyInstance.value
    }

    override fun toString(): String {
        return message
    }

}
