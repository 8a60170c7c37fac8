package unnamed

import android.net.Uri

class OnShareContinuation(
        @JvmField val viewModel: PlayerViewModel
) {
    /**
     * Shares the recorded audio on success and shows the error on failure; always returns Unit.
     */
    suspend fun invokeSuspend(): Any? {
        val result: Result<Uri?> = viewModel.recorder.getRecordUri(viewModel.recordId)
        if (result.isSuccess) {
            // The Uri may be null even on success: then there is nothing to share.
            result.getOrNull()?.let { viewModel.navigateShareMedia(TextType.AUDIO, it, null) }
        }
        val exceptionOrNull: Throwable? = result.exceptionOrNull()
        if (exceptionOrNull != null) {
            viewModel.showError(exceptionOrNull)
        }
        return Unit
    }
}
