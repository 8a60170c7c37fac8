/*
 * Returns true only when annotationOrNull yields a non-null annotation of type T.
 */
package unnamed

inline fun <reified T : Annotation> AnnotatedDeclaration.isPresent(): Boolean {
    val annotation = annotationOrNull() as AnnotationEntry?
    return annotation != null && annotation is T
}
