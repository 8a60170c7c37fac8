/*
 * Models a load result as empty, a list of verification numbers, or a throwable.
 */
package unnamed

sealed class ResultState {
    object Empty : ResultState()

    data class Success(val numbers: List<VerificationNumber>) : ResultState()

    data class Failure(val throwable: Throwable) : ResultState()
}
