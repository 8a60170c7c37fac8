/*
 * Clears the playing state to null, then inserts a record through the repository.
 */
package unnamed

internal suspend fun resetPlayingState(viewModel: VoicemailSettingsViewModel) {
        viewModel.updatePlayingState(null)
        viewModel.recordingRepository.insertRecord()
    }
