package unnamed

/**
 * Passes a class model to resolver, which must be assigned before resolve is first called.
 */
class ResolverHolder {
    lateinit var resolver: ClassResolver
    fun resolve(classModel: ClassModel): CourseDescriptor? {
        return resolver.resolveClass(classModel)
    }
}
