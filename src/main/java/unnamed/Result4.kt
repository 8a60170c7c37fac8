package unnamed

/**
 * State of the number selection screen: nothing asked yet, numbers loading, a choice in progress
 * (the screen waits for navigation), or the failure that ended the last step.
 */
sealed class Result4 {
    object Idle : Result4()

    object Loading : Result4()

    object Pending : Result4()

    data class Failure(val throwable: Throwable) : Result4()
}
