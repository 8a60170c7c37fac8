/*
 * Builds LazyAnnotations for a declaration, always passing false as the third argument.
 */
package unnamed

object ResultFactory {
    @JvmStatic
    fun create(context: AnnotationContext, annotatedDeclaration: AnnotatedDeclaration): LazyAnnotations {
        return LazyAnnotations(context, annotatedDeclaration, false)
    }
}
