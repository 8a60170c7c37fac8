package unnamed

import kotlinx.coroutines.flow.first

/**
 * Success and failure both clear loading and call onComplete; failure is only logged.
 */
private suspend fun NewAddressVerificationViewModel.removePreviousReservation(onComplete: () -> Unit) {
    loadingState.emit(true)
    val reservation = validator.getAreas().first() ?: return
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
