/*
 * Looks up the descriptor's name in CollectionClassMap's read-only-to-mutable table and finds the
 * mutable class in the built-ins module. Classes that are not mapped throw
 * IllegalArgumentException.
 */
package unnamed

object ReadOnlyCollectionMapper {
    @JvmStatic
    fun mapToMutable(classDescriptor: CourseDescriptor): CourseDescriptor {
        val classId = getFqName(classDescriptor)
        val mutableClassyID = CollectionClassMap.readOnlyToMutable[classId]
        mutableClassyID?.run { return getBuiltIns(classDescriptor).getModule().findClass(this) }
        throw IllegalArgumentException("Given class " + classDescriptor + " is not a read-only collection")
    }

}
