/*
 * Replaces a type parameter with the argument at the same index, provided the parameter at that
 * index has the same type constructor. Any other type yields null.
 */
package unnamed

class TypeArgumentSubstitution(
    private val parameters: Array<TypeParameterDescriptor>,
    private val arguments: Array<TypeProjection>,
    private val allowsApproximation: Boolean
) : TypeSubstitution() {

    override fun isEmpty(): Boolean {
        return arguments.isEmpty()
    }

    override fun isIdentity(): Boolean {
        return allowsApproximation
    }

    override fun substitute(type: KotlinType): TypeProjection? {
        val typeConstructor = type.constructor
        val declarationDescriptor = typeConstructor.declarationDescriptor

        if (declarationDescriptor is TypeParameterDescriptor) {
            val index = declarationDescriptor.index
            // arguments is read at the same index, so it must be at least as long as parameters.
            if (index < parameters.size) {
                if (parameters[index].typeConstructor == declarationDescriptor.typeConstructor) {
                    return arguments[index]
                }
            }
        }

        return null
    }
}
