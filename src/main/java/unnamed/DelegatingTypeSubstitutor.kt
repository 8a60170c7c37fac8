/*
 * Wraps another TypeSubstitution and forwards most queries to it, but runs each substituted
 * argument through CapturedTypeUtils.captureArgument and always asks for contravariant captured
 * types to be approximated.
 */
package unnamed

class DelegatingTypeSubstitutor(private val substitution: TypeSubstitution) : TypeSubstitution() {
    override fun filterAnnotations(annotations: Annotations): Annotations = substitution.filterAnnotations(annotations)
    override fun isEmpty(): Boolean = substitution.isEmpty()
    override fun get(key: KotlinType): TypeProjection? {
        // A key with no entry in the wrapped substitution yields null at once.
        val substituted = substitution.get(key) ?: return null
        // The safe cast gives null when the key's declaration is not a TypeParameterDescriptor,
        // and that null is passed on to captureArgument.
        return CapturedTypeUtils.captureArgument(substituted, key.constructor.declarationDescriptor as? TypeParameterDescriptor)
    }
    override fun prepareTopLevelType(topLevelType: KotlinType, position: Variance): KotlinType {
        return substitution.prepareTopLevelType(topLevelType, position)
    }
    override fun approximateContravariantCapturedTypes(): Boolean {
        // Fixed at true whatever the wrapped substitution says, unlike approximateCapturedTypes
        // below.
        return true
    }
    override fun approximateCapturedTypes(): Boolean {
        return substitution.approximateCapturedTypes()
    }
}
