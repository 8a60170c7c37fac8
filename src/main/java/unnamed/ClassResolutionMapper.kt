/*
 * Turns a class request into a descriptor for a class that could not be found. The descriptor sits
 * under its resolved outer class, or, for a top-level class, under its package's entry from
 * classCache.
 */
package unnamed

internal class ClassResolutionMapper(private val outer: ClassDescriptorResolver) :
    AbstractLambda(1),
    (ClassDescriptorResolver.ClassRequest) -> ClassDescriptorResolver.NotFoundClassDescriptor? {
    override fun invoke(request: ClassDescriptorResolver.ClassRequest): ClassDescriptorResolver.NotFoundClassDescriptor? {
        val classId = request.classId
        val typeParametersCount = request.typeParametersCount
        // Local classes get no descriptor, and this branch ends in null.
        if (classId.isLocal) {
            StringBuilders.throwUnsupported(classId, "Unresolved local class: ")
            return null
        }

        val outerClassId = classId.getOuterClassId()
        val parent = outerClassId?.let {
            outer.resolveClass(
                it,
                typeParametersCount.drop(1)
            )
        }
            ?: outer.classCache(classId.packageFqName)

        return ClassDescriptorResolver.NotFoundClassDescriptor(
            outer.storageManager,
            parent,
            classId.getShortClassName(),
            isInner = !classId.relativeClassName.parent().isRoot,
            typeParametersCount.firstOrNull() ?: 0
        )
    }
}
