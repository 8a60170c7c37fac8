package unnamed

import kotlinx.coroutines.flow.first

/**
 * Success and failure both clear loading and call onComplete; failure is only logged.
 */
internal suspend fun NewAddressVerificationViewModel.removePreviousReservation(onComplete: () -> Unit) {
    loadingState.emit(true)
    // With no number held there is nothing to let go: the screen is left at once.
    val reservation = validator.reservedNumber().first() ?: run {
        loadingState.emit(false)
        onComplete()
        return
    }
    addressRepository.deleteItem(reservation)
        .onSuccess {
            loadingState.emit(false)
            onComplete()
        }
        .onFailure {
            it.printStackTrace()
            loadingState.emit(false)
            onComplete()
        }
}
