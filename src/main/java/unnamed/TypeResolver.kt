/*
 * Resolves a type descriptor to the class descriptor for one fixed target class id.
 */
package unnamed

object TypeResolver : Resolver {
    override fun resolve(descriptor: TypeDescriptor): CourseDescriptor? =
        descriptor.getClassDescriptor(ClassIds.targetClassId)
}
