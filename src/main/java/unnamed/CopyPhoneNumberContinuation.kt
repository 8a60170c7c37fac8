/*
 * Finds the number with the given id in the first emitted contacts list and emits it on
 * refreshChannel; with no match, nothing is emitted.
 */
package unnamed

import kotlinx.coroutines.flow.firstOrNull

suspend fun onCopyPhoneNumber(viewModel: HomeTabViewModel, phoneNumberId: Long) {
    viewModel.contactsRepository.observeItemsB().firstOrNull()
        ?.find { number -> number.id == phoneNumberId }
        ?.let { userPhone ->
            viewModel.refreshChannel.emit(userPhone.number)
        }
}
