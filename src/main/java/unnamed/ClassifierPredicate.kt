/*
 * Gives true only when a type's declaration is a ParameterDescriptor whose container is a
 * ClassifierHolder, and false when there is no declaration.
 */
package unnamed

object ClassifierPredicate : (ExpandedType) -> Boolean {
    override fun invoke(p1: ExpandedType): Boolean {
        val descriptor = p1.typeConstructor().declaration() ?: return false
        return descriptor is ParameterDescriptor && descriptor.containingDeclaration() is ClassifierHolder
    }
}
