/*
 * Wraps a class descriptor as a type key: its type, hash and equality all come from that
 * descriptor, so two keys are equal when their descriptors are equal.
 */
package unnamed

internal class ClassTypeKey(
    val classDescriptor: CourseDescriptor
) : TypeKey {

    val declarationDescriptor: CourseDescriptor = classDescriptor

    override val type: KotlinType
        get() = classDescriptor.defaultType()

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun equals(other: Any?): Boolean {
        val otherDescriptor = (other as? ClassTypeKey)?.classDescriptor
        return classDescriptor == otherDescriptor
    }

    override fun toString() = "Class{$type}"
}
