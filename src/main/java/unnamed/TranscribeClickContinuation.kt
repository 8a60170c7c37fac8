/*
 * Logs the start, sets the credit state to true, and inside the subscription check requests a
 * transcription for the user and recipient numbers, setting the credit state back to false on
 * success or failure.
 */
package unnamed

import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel
import timber.log.Timber

class TranscribeClickContinuation(
    private val viewModel: ChatViewModel
) {
    @Suppress("Detekt")
    suspend operator fun invoke() {
        ChatViewModel.logAiNotes(
            "onTranscribeClick: start userNumber=${viewModel.args.userNumber}, contactNumber=${viewModel.recipientNumber}"
        )
        viewModel.creditState.emit(true)
        // Credit state is reset only inside this block.
        viewModel.checkSubscription {
            viewModel.repository.transcribe(viewModel.args.userNumber, viewModel.recipientNumber)
                .onSuccess { result ->
                    ChatViewModel.logAiNotes("onTranscribeClick: transcribe success result=$result")
                    viewModel.creditState.emit(false)
                }
                .onFailure {
                    Timber.tag("AiNotesDebug").e(it, "onTranscribeClick: transcribe failed")
                    viewModel.creditState.emit(false)
                }
        }
    }
}
