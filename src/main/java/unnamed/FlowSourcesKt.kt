/*
 * Builds derived TypeContexts that keep the receiver's context while swapping in annotations that
 * are only computed on first read.
 */
package unnamed

fun TypeContext.derive(
    annotations: Annotations,
    genericClass: ClassModel? = null
): TypeContext {
    val lazyAnnotations = lazy(LazyThreadSafetyMode.NONE) {
        TypeAnnotationsLazy(this, annotations)
    }
    val newParent = when {
        // Given a generic class, the parent becomes a new scope at index 0; otherwise the
        // receiver's parent is reused.
        genericClass != null -> TypeParameterScope(this, annotations, genericClass, 0)
        else -> parent
    }
    return TypeContext(
        context = context,
        parent = newParent,
        lazyAnnotations = lazyAnnotations,
    )
}

fun TypeContext.withFilter(filter: Filter): TypeContext =
    if (filter.isEmpty()) this else TypeContext(
        context = context,
        parent = parent,
        lazyAnnotations = lazy(LazyThreadSafetyMode.NONE) {
            context.billing.combine(lazy.value, filter)
        },
    )
