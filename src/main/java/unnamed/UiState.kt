/*
 * Four screen states, of which only Failure carries data: the throwable behind it.
 */
package unnamed

sealed class UiState {
    object Idle : UiState()
    object Loading : UiState()
    object Pending : UiState()
    data class Failure(val throwable: Throwable) : UiState()
}
