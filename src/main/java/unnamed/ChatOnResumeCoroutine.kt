/*
 * Restores the saved draft for the view model's slot and recipient number through its draft
 * storage.
 */
package unnamed

import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel

internal class ChatOnResumeCoroutine(
    private val viewModel: ChatViewModel
) {
    suspend operator fun invoke() {
        viewModel.draftStorage
            .restore(viewModel.args.slotId, viewModel.recipientNumber)
    }
}
