/*
 * Each call resolves the parent container to a class id and asks the annotation loader for this
 * owner's annotations from the given source. It yields an empty list when the container cannot be
 * resolved.
 */
package unnamed

class AnnotationsLoader(
    val deserializer: DeclarationDeserializer,
    val annotationOwner: AnnotationOwner,
    val annotationsSource: AnnotationsSource
) : Function0<List<Annotation>> {

    override fun invoke(): List<Annotation> = deserializer.context.run {
        deserializer.resolveContainer(parent)?.let { classId ->
            components.annotationLoader.loadAnnotations(classId, annotationOwner, annotationsSource).toList()
        }
    } ?: emptyList()
}
