/*
 * When invoked, calls unlockSending on the given ChatViewModel.
 */
package unnamed

import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel

class FreeNumberDialogDismissAction(private val viewModel: ChatViewModel) {
    suspend operator fun invoke() {
        viewModel.unlockSending()
    }
}
