/*
 * Loads the contact by id and sends to it; an unknown id does nothing.
 */
package unnamed

internal suspend fun NewMessageViewModel.chooseContactMessage(
    contactId: Long,
    phoneNumber: String,
) {
    val contact = contactRepository.getContact(id = contactId) ?: return
    sendMessageTo(contact = contact, phoneNumber = phoneNumber)
}
