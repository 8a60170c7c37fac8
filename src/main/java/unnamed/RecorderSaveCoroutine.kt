/*
 * Saves the current recording as filename, but only in the Recording state. On success it sets
 * isRecording to true; a failed save changes nothing.
 */
package unnamed

import kotlinx.coroutines.flow.update

private suspend fun RecorderViewModel.save(filename: String) {
        val state = recorderState.value
        if (state !is RecorderState.Recording) return

        val voicemailFile = fileProvider.getRecordFile()
        context.saveFile(
            filename = filename,
            sourceFile = voicemailFile,
            mediaFile = state.mediaFile
        ).onSuccess {
            isRecording.update { true }
        }
    }
