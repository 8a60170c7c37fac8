/*
 * Replaces projected type arguments in a substitution. For a TypeArgumentSubstitution, each
 * argument is paired with its parameter and passed through captureArgument; any other substitution
 * is wrapped in DelegatingTypeSubstitutor.
 */
package unnamed

object CapturedTypeUtils {

    fun approximateCapturedTypes(substitution: TypeSubstitution): TypeSubstitution {
        if (substitution is TypeArgumentSubstitution) {
            val targetType = substitution
            val parameters = targetType.parameters
            val arguments = targetType.arguments
            // Arguments are matched to parameters by position, and zip stops at the shorter list.
            val processedArguments = parameters.take(arguments.size).zip(arguments).map { (parameter, argument) ->
                captureArgument(argument, parameter)
            }

            val newSubstitution = TypeArgumentSubstitution(
                parameters = parameters,
                arguments = processedArguments.toTypedArray(),
                allowedEmptyTypes = true
            )
            return newSubstitution
        }

        return DelegatingTypeSubstitutor(substitution)

    }

    fun captureArgument(projection: TypeProjection, parameter: TypeParameter?): TypeProjection {
    // A missing parameter or an invariant projection returns the projection unchanged.
    if (parameter == null || projection.projectionKind == Variance.INVARIANT) {
        // no substitution is needed
        return projection
    }

    // When the projection's kind equals the parameter's declared variance, the plain type is kept.
    // A star projection's type is only read lazily.
    if (parameter.variance == projection.projectionKind) {
        if (projection.isStarProjection) {
            return TypeProjectionImpl(LazyWrappedType(StorageManager.DEFAULT) { projection.type })
        }
        return TypeProjectionImpl(projection.type)
    }

    // In every other case the argument becomes a CapturedType built from the projection.
    return TypeProjectionImpl(
        CapturedType(projection, CapturedTypeConstructor(projection), false, TypeAttributes.Empty)
    )
}


}
