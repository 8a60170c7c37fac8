/*
 * Exposes a Java element's annotations as descriptors, mapping each through a memoized function so
 * that repeated lookups reuse the first result; a name lookup falls back to name-based mapping
 * when the owner lacks that annotation.
 */
package unnamed

class LazyAnnotations(
    @JvmField val context: LazyResolverContext,
    @JvmField val annotationOwner: AnnotationOwner,
    @JvmField val forceNullability: Boolean
) : Annotations {
    @JvmField
    val cache: MemoizedFunction<AnnotationElement, AnnotationDescriptor> =
        context.components.storageManager.createMemoizedFunction<AnnotationElement, AnnotationDescriptor> { annotation ->
            JavaAnnotationMapper.mapJavaAnnotation(
                annotation,
                context,
                forceNullability
            )
        }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = annotationOwner.findAnnotation(fqName)?.let { annotation ->
        cache.invoke(annotation)
    } ?: JavaAnnotationMapper.mapAnnotation(fqName, annotationOwner, context)

    override fun isEmpty(): Boolean = annotationOwner.annotations.isEmpty()

    override fun iterator(): Iterator<AnnotationDescriptor> {
        // The mapping for the mapped Java annotation name is appended after the owner's own
        // annotations, and filterNotNull drops it when that mapping gives null.
        return (annotationOwner.annotations.asSequence().map(cache) +
            JavaAnnotationMapper.mapAnnotation(
                BuiltinNames.FqNames.mappedJavaAnnotation,
                annotationOwner,
                context
            ))
            .filterNotNull()
            .iterator()
    }
}
