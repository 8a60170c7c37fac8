/*
 * Named, annotated declaration that always exposes an inline-class lookup result.
 */
package unnamed

interface ClassHolder : AnnotatedDeclaration, DeclarationElement, NamedItem2 {

    val inlineClassType: ClassLookupResult
}
