/*
 * Accepts a built-in member only if its name is in BUILTIN_SPECIAL_ONLY_FUNCTIONS and its first
 * overridden member that passes ErasedParameterFilter has a computable JVM signature.
 */
package unnamed

object CollectionParameterFilter : (CallableMemberDescriptor) -> Boolean {

    override operator fun invoke(mf: CallableMemberDescriptor): Boolean {
        return if (BuiltInsChecker.isBuiltIn(mf)) {
            var info: SpecialSignatures.SpecialSignatureInfo? = null
            if (mf.name in SpecialSignatures.BUILTIN_SPECIAL_ONLY_FUNCTIONS) {
                val overridden = Constants.firstOverridden(mf, ErasedParameterFilter)
                if (overridden != null) {
                    val signature = JvmSignatures.computeSignature(overridden)
                    if (signature != null) {
                        // getValue throws when the signature is in neither
                        // ONE_COLLECTION_PARAMETER_SIGNATURES nor the keys of
                        // DEFAULT_VALUES_BY_SIGNATURE.
                        info = when {
                            signature in SpecialSignatures.ONE_COLLECTION_PARAMETER_SIGNATURES ->
                                SpecialSignatures.SpecialSignatureInfo.ONE_COLLECTION_PARAMETER
                            SpecialSignatures.DEFAULT_VALUES_BY_SIGNATURE.getValue(signature) == SpecialSignatures.DefaultValue.NULL ->
                                SpecialSignatures.SpecialSignatureInfo.OBJECT_PARAMETER_GENERIC
                            else -> SpecialSignatures.SpecialSignatureInfo.OBJECT_PARAMETER_NON_GENERIC
                        }
                    }
                }
            }
            // Only whether info was set decides the result; the category chosen above does not
            // change it.
            info != null
        } else {
            false
        }
    }
}
