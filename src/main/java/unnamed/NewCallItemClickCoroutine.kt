/*
 * Resolves a clicked new-call entry to a validated phone number and publishes it into the view
 * model's state flow. Non-contact entries read the number from their text alert; contact entries
 * load a record by id and use its first number plus a formatted display name.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.ItemContent

class NewCallItemClickCoroutine(
    private val event: NewCallItem,
    private val viewModel: NewCallBottomSheetViewModel
) {
    suspend operator fun invoke() {
        val state = viewModel.stateFlow
        val validator = viewModel.contactsRepository
        val contactSource = viewModel.errorHandler
        val contactRepository = viewModel.analytics
        val preferences = viewModel.preferences

        // Any other NewCallItem subtype makes this cast throw.
        val eventData = event as NewCallItem.Entry

        if (!eventData.isContact) {
            // A non-text alert, null text or unmatched contact ends the call without touching
            // state.
            val alert = eventData.alert as? ItemContent.Text ?: return
            val text = alert.text ?: return
            val contact = contactSource.findContact(
                contactSource.normalize(text, true)
            ) ?: return
            val phoneInput = validator.validate(contact.phoneNumber(true), true)
            // Retries until the state was not changed between the read and the compare-and-set.
            while (true) {
                val currentState = state.value
                // Passes no display name, unlike the contact branch.
                val updatedState = RecentCallDb.copyWith(currentState, phoneInput, null, 2)
                if (state.compareAndSet(currentState, updatedState)) break
            }
        } else {
            val fullContact = contactRepository.getById(eventData.id) ?: return
            val displayName = preferences.formatDisplayName(
                fullContact.firstName,
                fullContact.lastName,
                fullContact.phoneNumbers
            )
            val phoneNumber = fullContact.phoneNumbers.firstOrNull() ?: return
            val contact = contactSource.findContact(
                contactSource.normalize(phoneNumber, true)
            ) ?: return
            val phoneInput = validator.validate(contact.phoneNumber(true), true)
            while (true) {
                val currentState = state.value
                val updatedState = RecentCallDb.copyWith(currentState, phoneInput, displayName, 2)
                if (state.compareAndSet(currentState, updatedState)) break
            }
        }
    }
}
