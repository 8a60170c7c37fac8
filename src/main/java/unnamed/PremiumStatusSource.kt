package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * The state of the connection that brings the premium status: Idle, Loading once connected,
 * Failure on an error.
 */
interface PremiumStatusSource {
    val state: StateFlow<Result>

    /** The same state, for callers that ask for it as a flow. */
    fun statusFlow(): StateFlow<Result> = state

    fun disconnect()

    sealed interface Result {
        data object Idle : Result
        data object Loading : Result
        data class Failure(val error: Throwable) : Result
    }
}
