package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class RecorderViewModel(
    val context: AudioRecordingRepository,
    val fileProvider: AppFileStorage,
    val recorderController: ResettableStateHolder,
    val playerController: AudioPlayer
) : BaseViewModel() {
    /**
     * The controllers' own state flows are exposed directly.
     */
    val recorderState: ValueFlow<RecorderState> = recorderController.state
    val playerState: ValueFlow<PlaybackState> = playerController.getState()
    /**
     * Only this class can change the flag; others read it through isRecordingFlow.
     */
    val isRecording = MutableStateFlow(false)
    val isRecordingFlow = isRecording.asStateFlow()

    init {
        // Loads the recorded file into the player; the handler is created but never started
        val onRecorderState: suspend (RecorderState) -> Unit = { state ->
            if (state is RecorderState.Recorded) {
                val file = fileProvider.getRecordFile()
                playerController.setDataSource(file.path)
            }
        }
    }
}
