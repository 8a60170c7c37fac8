/*
 * Sets lastName on the channel's latest contact, or on a new ContactDataUi when there is none.
 */
package unnamed

import kotlinx.coroutines.flow.first

internal suspend fun AddEditContactViewModel.onEditLastName(message: String) {
    val currentChannel = entryChannel.first() ?: ContactDataUi()
    entryChannel.emit(currentChannel.copy(lastName = message))
}
