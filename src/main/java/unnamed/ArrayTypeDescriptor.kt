package unnamed

/**
 * Kotlin's built-in array (kotlin.Array) descriptor.
 */
internal class ArrayTypeDescriptor(
    elementDescriptor: ResultWrapper
) : ArrayTypeDescriptorBase(elementDescriptor) {
    override fun getTypeName(): String = "kotlin.Array"
}
