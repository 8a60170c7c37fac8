/*
 * Names the array-like type by adding Array to the wrapped descriptor's name, so Int becomes
 * IntArray.
 */
package unnamed

class ArrayTypeName(
    descriptor: ResultWrapper
) : ArrayLikeDescriptor(descriptor) {
    override val name: String = "${descriptor.name}Array"
}
