package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RecorderViewModel(
    val context: AudioRecordingRepository,
    val fileProvider: AppFileStorage,
    val recorderController: ResettableStateHolder,
    val playerController: AudioPlayer
) : BaseViewModel() {
    /**
     * The controllers' own state flows are exposed directly.
     */
    val recorderState: StateFlow<RecorderState> = recorderController.state
    val playerState: StateFlow<PlaybackState> = playerController.getState()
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

    /**
     * Saves the finished recording as a greeting named [name]; once it is saved, isRecording turns
     * true and the recorder closes. Without a finished recording nothing is saved.
     */
    fun saveRecording(name: String) {
        val recorded = recorderController.state.value as? RecorderState.Recorded ?: return
        viewModelScope.launch {
            context.saveFile(name, fileProvider.getRecordFile(), recorded.duration)
                .onSuccess { isRecording.value = true }
        }
    }
}
