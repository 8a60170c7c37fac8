/*
 * Substitutes a type parameter by looking it up, projecting it as invariant and approximating the
 * result; the non-null assertion throws if approximation returns null.
 */
package unnamed

class CapturedTypeSubstitutor(
  val typeSubstitution: TypeSubstitution,
  val typeProjector: TypeProjector
) : SubstitutionState.Policy.Capturer() {

  override fun substitute(state: SubstitutionState, parameter: TypeParameterDescriptor): TypeProjection {
    val substitution = typeSubstitution.lookup(parameter)
    return typeSubstitution.approximate(typeProjector.project(substitution, Variance.INVARIANT))!!
  }
}
