/*
 * Builds the annotation list for a name: the owner's declared annotation comes first, then the
 * non-declared ones the owner adds, and the result goes through the context's enhancer unless the
 * owner declares an annotation class.
 */
package unnamed

internal class AnnotationCollector(private val owner: RegistrationOwner) :
    (Name) -> List<AnnotationDescriptor> {
    override fun invoke(name: Name): List<AnnotationDescriptor> {
        val annotations = ArrayList<AnnotationDescriptor>()
        owner.declaredAnnotation(name)?.let {
            annotations.add(it)
        }

        // The mutable list is passed in, so anything added here comes after the declared entry.
        owner.addNonDeclared(name, annotations)

        val declaration = owner.ownerDeclaration()
        // Members of annotation classes are returned without further processing
        return if (DeclarationUtils.isKind(declaration, DeclarationKind.ANNOTATION_CLASS)) {
            annotations.toList()
        } else {
            val context = owner.context
            context.components.enhancer.enhance(context, annotations).toList()
        }
    }
}
