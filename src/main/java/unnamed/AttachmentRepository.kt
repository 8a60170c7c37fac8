/*
 * Contract for checking names by FqName and looking up CourseDescriptor entries by ClassId2 or
 * FqName.
 */
package unnamed

public interface AttachmentRepository {
    public fun isAllowed(fqName: FqName, name: Name): Boolean

    public fun findById(classId: ClassId2): CourseDescriptor?

    public fun getAllFor(fqName: FqName): Collection<CourseDescriptor>

}
