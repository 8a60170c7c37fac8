/*
 * Outcome of a constraint check: either met, or not met with an integer reason code.
 */
package unnamed

sealed class ConstraintResult {
    object Met : ConstraintResult()

    data class ConstraintsNotMet(val reason: Int) : ConstraintResult()
}
