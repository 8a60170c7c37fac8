/*
 * Decides whether a Kotlin type counts as serializable. Inline or value classes other than Result
 * qualify, and a type parameter is judged recursively by its first class upper bound.
 */
package unnamed

object SerializableTypeChecker {
    fun isSerializable(type: KotlinType): Boolean {
        val descriptor = type.constructor.declarationDescriptor

        // isInlineType alone also qualifies, but only when the descriptor is non-null.
        if (descriptor != null && (descriptor.isValueClassDescriptor() && (descriptor.isInlineOrValueClass() && descriptor.fqNameSafe() != StandardNames.RESULT_FQ_NAME)
                    || type.isInlineType())
        ) {
            return true
        }

        // A type parameter is checked through its upper bound
        val typeParam = type.constructor.declarationDescriptor as? TypeParameterDescriptor
        return typeParam != null && isSerializable(TypeUtils3.getFirstClassUpperBound(typeParam))
    }
}
