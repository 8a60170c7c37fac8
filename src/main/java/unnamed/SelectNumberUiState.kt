package unnamed

/**
 * State of the number selection screen: nothing asked yet, numbers loading, a choice in progress
 * (the screen waits for navigation), or the failure that ended the last step.
 */
sealed class SelectNumberUiState {
    object Idle : SelectNumberUiState()

    object Loading : SelectNumberUiState()

    object Pending : SelectNumberUiState()

    data class Failure(val throwable: Throwable) : SelectNumberUiState()
}
