package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentResultListener
import com.belrelix.second.phone.feature.voicemail.ui.settings.recorder.RecorderFragment

/**
 * The greeting recorder's buttons. [kind] 1 plays the recording back; any other kind steps the
 * recorder on from its state: idle starts a recording, recording stops it, and a finished
 * recording is dropped (playback stopped) so that a new one can be made.
 */
class RecorderClickListener(
    private val fragment: RecorderFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        if (kind == 1) {
            viewModel.playerController.play()
            return
        }
        val recorder = viewModel.recorderController
        when (recorder.state.value) {
            RecorderState.Idle -> recorder.start()
            is RecorderState.Recording -> recorder.stop()
            is RecorderState.Recorded -> {
                viewModel.playerController.stop()
                recorder.reset()
            }
        }
    }
}

typealias RecordClickListener = RecorderClickListener
typealias RecordingClickListener = RecorderClickListener
typealias ReplayClickListener = RecorderClickListener
typealias PlayClickListener = RecorderClickListener

// CloseClickListener (closes a dialog, or goes back from a screen) is in CloseClickListener.kt.

/** Takes every touch of the recorder's seek bar, so the bar only shows progress. */
class SeekBarTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = true
}

/** The name given to a new greeting (an ok result under [key]): the recorder saves it under it. */
class EditGreetingResultListener(
    private val key: ScreenKey<String>,
    private val fragment: RecorderFragment,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (requestKey != key.key || result.getString("key_status") != "result_ok") return
        val name = result.getBundle("key_data_bundle")?.getString("key_data_bundle") ?: return
        fragment.viewModel.saveRecording(name)
    }
}
