package unnamed

/**
 * The body of PlayerViewModel.onDownload (the player sheet's download button): the recording is
 * downloaded into the app's files, then the sheet hears that it was saved, or sees the error.
 * (The decompiled frame also carried an R8-merged flow builder of another class, TaskOwner/TaskInput,
 * that exist nowhere; it is not this job.)
 */
class PlayerDownloadContinuation(
    private val input: PlayerViewModel,
) {

    suspend operator fun invoke() {
        val viewModel = input
        val recordingsRepository = viewModel.recordingsRepository
        val recordingId = viewModel.recordingId
        val downloadResult = recordingsRepository.downloadRecording(recordingId)
        if (downloadResult.isSuccess) {
            val seekChannel = viewModel._seekChannel
            seekChannel.emit(Unit)
        }
        // On failure no seek event is sent and the error is shown; on success nothing more
        // happens.
        val error = downloadResult.exceptionOrNull()
        if (error != null) {
            viewModel.showError(error)
        }
    }
}
