/*
 * Turns a contact picked on the new-message screen into either a direct choice or a trip through
 * the contact details screen. Which one happens depends on how many phone numbers the stored
 * contact has.
 */
package unnamed

import androidx.core.os.bundleOf
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsArgs
import kotlinx.coroutines.sync.withLock

class ChooseContactCoroutine(
    private val viewModel: NewMessageViewModel,
    private val selectedContact: ContactItem.Contact,
) {
    /**
     * Holding chooseContactMutex makes a second pick wait until this lookup and its event have
     * finished.
     */
    suspend operator fun invoke() = viewModel.chooseContactMutex.withLock {
        val contact = viewModel.contactRepository.getContact(selectedContact.key) ?: return@withLock
        when {
            contact.phoneNumbers.isEmpty() -> return@withLock
            // With two or more numbers the details screen opens, tagged NEW_MESSAGE, so one number
            // can be picked; a missing contact or an empty number list does nothing.
            contact.phoneNumbers.size > 1 -> ContactDetailsArgs(
                contact.id,
                ChooseMessageParticipantScreenLabel.NEW_MESSAGE
            ).let { args ->
                viewModel.sendEvent(
                    NewMessageEvent.Navigate(
                        R.id.action_global_to_contactDetailsFragment,
                        bundleOf("ARGS_DETAILS" to args),
                        null,
                        false
                    )
                )
            }

            else -> {
                viewModel.onContactChosen(contact, null)
            }
        }
    }
}
