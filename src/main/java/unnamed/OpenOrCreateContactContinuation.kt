/*
 * Runs as a suspend continuation in the chat screen and takes only the current value of chatFlow.
 * A missing contact sends the user to the add-contact editor, pre-filled with the recipient
 * number. A found contact opens its details. Both paths navigate through viewModel.navigate with a
 * NavigateTo command and pass null and false as the final arguments. The scope parameter is not
 * used.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.contact.ui.add.AddEditContactFragment
import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsFragment
import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Открывает контакт собеседника:
 *  - контакт не найден (`contact == null`) → редактор добавления контакта
 *    ([ContactOrigin.MESSAGES] + `recipientNumber`);
 *  - контакт найден → его детали с возвратом в чат ([NavigationEvents.MESSAGE_CHAT]);
 *    для системных контактов навигации нет.
 */
class OpenOrCreateContactContinuation(
    private val viewModel: ChatViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val recipientNumber = viewModel.recipientNumber
        // first() suspends until chatFlow emits once and then stops collecting, so later changes
        // to the contact do not trigger navigation again.
        when (val contact = viewModel.chatFlow.first()) {
            null -> {
                val args =
                    AddEditContactFragment.createArguments(
                        ContactOrigin.MESSAGES,
                        null,
                        recipientNumber,
                        null,
                    )
                viewModel.navigate(
                    NavigationCommand.NavigateTo(
                        R.id.action_global_to_addEditContactFragment,
                        args,
                        null,
                        false,
                    ),
                )
            }
            else -> {
                // For a system contact the call ends without navigating or giving any other
                // feedback.
                if (!contact.isSystem) {
                    val args =
                        ContactDetailsFragment.createArguments(
                            contact.id,
                            NavigationEvents.MESSAGE_CHAT,
                        )
                    viewModel.navigate(
                        NavigationCommand.NavigateTo(
                            R.id.action_global_to_contactDetailsFragment,
                            args,
                            null,
                            false,
                        ),
                    )
                }
            }
        }
    }
}
