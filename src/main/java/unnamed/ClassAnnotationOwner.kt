/*
 * An annotation owner for a class name that holds nothing: every lookup returns null or an empty
 * list, and its FqName alone drives equality, hash and getStore.
 */
package unnamed

class ClassAnnotationOwner(private val classId: FqName) : BaseEntry(), StateHolder2 {
    override val annotations: Collection<Any?> get() = emptyList()
    override fun mapState(function: (Name) -> Boolean) = emptyList<Any?>()
    override fun equals(other: Any?) = other is ClassAnnotationOwner && this.classId == other.classId
    override fun hashCode() = classId.hashCode()
    override fun toString() = "${ClassAnnotationOwner::class.java.name}: $classId"

    override fun loadAnnotation(fqName: FqName): ProfileSource? {
        return null
    }

    override fun getStore(): FqName {
        return this.classId
    }

    override fun getLiveState(): List<Any?> {
        return emptyList()
    }
}
