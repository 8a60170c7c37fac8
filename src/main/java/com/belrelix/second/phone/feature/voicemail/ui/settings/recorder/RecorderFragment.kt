/*
 * Shows a recorder dialog that turns the view model's recorder and player state flows into button
 * icons, click listeners, timer labels and seek bar positions. setupView registers the
 * edit-greeting result listener and starts two collectors: recorder states reconfigure the whole
 * panel, and playback states only move the timer and seek bar. onViewCreated adds a third
 * collector that closes the dialog when recording is reported. On dismissal the player is stopped
 * and the recorder reset.
 */
package com.belrelix.second.phone.feature.voicemail.ui.settings.recorder

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.voicemail.ui.databinding.FragmentRecorderBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.CloseClickListener
import unnamed.EDIT_GREETING
import unnamed.EditGreetingResultListener
import unnamed.PlayClickListener
import unnamed.PlaybackState
import unnamed.RecordClickListener
import unnamed.RecorderEditNameClickListener
import unnamed.RecorderState
import unnamed.RecorderViewModel
import unnamed.RecordingClickListener
import unnamed.ReplayClickListener
import unnamed.SeekBarTouchListener
import unnamed.formatTime
import unnamed.launchInViewLifecycle

// Maximum recording length in seconds
private const val RECORDING_TIME_SEC = 10f

class RecorderFragment : BaseFragment(R.layout.fragment_recorder) {

    /**
     * Binds the layout's already inflated root view through the factory below, so the view must
     * exist when the binding is first read.
     */
    private val binding: FragmentRecorderBinding by viewBinding(FragmentBindingFactory())
    val viewModel by viewModel<RecorderViewModel>()

    /**
     * Stops playback and resets the recorder when the dialog closes, so nothing keeps playing or
     * stays half recorded.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.run {
            playerController.stop()
            recorderController.reset()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchInViewLifecycle {
            launch {
                // Only a true value triggers dismissal; false emissions are ignored.
                viewModel.isRecordingFlow.collectLatest { isRecording ->
                    if (isRecording) dismiss()
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupView() {
        // Registered on the parent fragment manager with this fragment as lifecycle owner, so the
        // result must be set there under the same EDIT_GREETING key.
        parentFragmentManager.setFragmentResultListener(
            EDIT_GREETING.key,
            this,
            EditGreetingResultListener(EDIT_GREETING, this)
        )

        binding.run {
            ivClose.setOnClickListener(CloseClickListener(this@RecorderFragment))
            // The custom touch listener is why the ClickableViewAccessibility lint warning is
            // suppressed on this method.
            sbPlayerProgress.setOnTouchListener(SeekBarTouchListener())

            launchInViewLifecycle {
                launch {
                    // collectLatest cancels an unfinished handler when a newer state arrives; the
                    // when covers Idle, Recording and Recorded.
                    viewModel.recorderState.collectLatest { state ->
                        when (state) {
                            RecorderState.Idle -> setIdleState()
                            is RecorderState.Recording -> setRecordingState(state)
                            is RecorderState.Recorded -> setRecordedState(state)
                        }
                    }
                }

                launch {
                    viewModel.playerState.collectLatest { state ->
                        when (state) {
                            is PlaybackState.Playing -> setPlayingState(state)
                            is PlaybackState.Completed -> setCompletedState(state)
                            else -> {
                                // Any other playback state leaves the current labels and seek bar
                                // unchanged.
                                return@collectLatest
                            }
                        }
                    }
                }
            }
        }
    }

    private fun FragmentRecorderBinding.setIdleState() {
        ivAction.setImageResource(R.drawable.ic_start_recording)
        ivReplay.visibility = View.GONE
        ivReplay.isEnabled = false
        ivSave.visibility = View.GONE
        ivSave.isEnabled = false

        // ivAction keeps one view but swaps its listener per state: it starts recording here,
        // stops it in the recording state and plays in the recorded state.
        ivAction.setOnClickListener(RecordClickListener(this@RecorderFragment, 2))

        sbPlayerProgress.min = 0
        // While idle or recording, the seek bar counts whole seconds up to the recording limit.
        sbPlayerProgress.max = RECORDING_TIME_SEC.toInt()
        sbPlayerProgress.progress = 0

        tvTimer.text = formatTime(0)
        tvProgressPlayed.text = formatTime(0)
        tvProgressRemaining.text = formatTime(RECORDING_TIME_SEC.toInt())
    }

    private fun FragmentRecorderBinding.setRecordingState(
        state: RecorderState.Recording
    ) {
        ivAction.setImageResource(R.drawable.ic_stop_recording)

        ivReplay.visibility = View.VISIBLE
        // Replay and save are shown but disabled until a recording exists.
        ivReplay.isEnabled = false

        ivSave.visibility = View.VISIBLE
        ivSave.isEnabled = false

        // The level is scaled by the limit, and both values are then truncated. For example, a
        // level of 0.35 gives 3.5, so 3 s is played and (10 - 3.5) truncates to 6 s remaining. The
        // two labels can therefore sum to less than 10.
        val progress = state.level.times(RECORDING_TIME_SEC)
        val progressPlayed = progress.toInt()
        val progressRemaining = (RECORDING_TIME_SEC - progress).toInt()
        tvProgressPlayed.text = formatTime(progressPlayed)
        tvTimer.text = formatTime(progressPlayed)
        tvProgressRemaining.text = formatTime(progressRemaining)

        ivAction.setOnClickListener(RecordingClickListener(this@RecorderFragment, 2))

        sbPlayerProgress.min = 0
        sbPlayerProgress.max = RECORDING_TIME_SEC.toInt()
        sbPlayerProgress.progress = progressPlayed
    }

    private fun FragmentRecorderBinding.setRecordedState(
        state: RecorderState.Recorded
    ) {
        // The player's source is reset to the recorded file on every Recorded emission, before the
        // play listener is attached.
        val file = viewModel.fileProvider.getFile()
        viewModel.playerController.setDataSource(file.path)
        ivAction.setImageResource(R.drawable.ic_play)

        ivReplay.visibility = View.VISIBLE
        ivReplay.isEnabled = true

        ivSave.visibility = View.VISIBLE
        ivSave.isEnabled = true

        ivAction.setOnClickListener(PlayClickListener(this@RecorderFragment, 1))
        ivSave.setOnClickListener(RecorderEditNameClickListener(this@RecorderFragment))
        ivReplay.setOnClickListener(ReplayClickListener(this@RecorderFragment, 2))

        tvTimer.text = formatTime(0)
        tvProgressPlayed.text = formatTime(0)
        tvProgressRemaining.text = formatTime(state.duration)
        sbPlayerProgress.progress = 0
        sbPlayerProgress.min = 0
        // From here on the seek bar spans the recording's own duration rather than the fixed
        // limit.
        sbPlayerProgress.max = state.duration
    }

    private fun FragmentRecorderBinding.setPlayingState(
        state: PlaybackState.Playing
    ) {
        val progressPlayed = state.progress
        val totalTime = state.duration
        tvTimer.text = formatTime(progressPlayed)
        tvProgressPlayed.text = formatTime(progressPlayed)
        // Remaining time is the total minus the played time; a duration of 8 with 3 played shows
        // 5.
        tvProgressRemaining.text = formatTime(totalTime - progressPlayed)
        sbPlayerProgress.progress = progressPlayed
        sbPlayerProgress.min = 0
        sbPlayerProgress.max = totalTime
    }

    /**
     * Returns the labels and seek bar to the start, with the full duration remaining, so the
     * recording can be played again.
     */
    private fun FragmentRecorderBinding.setCompletedState(
        state: PlaybackState.Completed
    ) {
        tvTimer.text = formatTime(0)
        tvProgressPlayed.text = formatTime(0)
        tvProgressRemaining.text = formatTime(state.duration)
        sbPlayerProgress.progress = 0
        sbPlayerProgress.min = 0
        sbPlayerProgress.max = state.duration
    }

    /**
     * Written as a class so it can be passed as the function that viewBinding uses to build the
     * binding.
     */
    private class FragmentBindingFactory : (Fragment) -> FragmentRecorderBinding {

        override fun invoke(view: Fragment): FragmentRecorderBinding {
            return FragmentRecorderBinding.bind(view.requireView())
        }
    }
}
