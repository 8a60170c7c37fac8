/*
 * Translates each ResultState into a SelectNumberUiState. Empty becomes Idle, and Failure keeps
 * its throwable.
 */
package unnamed

internal fun mapState(state: ResultState): SelectNumberUiState {
    return when (state) {
        is ResultState.Empty -> SelectNumberUiState.Idle
        is ResultState.Failure -> SelectNumberUiState.Failure(state.throwable)
        is ResultState.Success -> {
            // An empty numbers list gives Loading, and any non-empty one gives Pending.
            if (state.numbers.isEmpty()) SelectNumberUiState.Loading
            else (SelectNumberUiState.Pending)
        }
    }
}
