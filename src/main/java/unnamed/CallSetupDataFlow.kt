/*
 * Binds the call screen to its view model by launching seven coroutines in the given scope, each
 * collecting one flow and updating views on the activity's binding. invoke returns once the
 * collectors are launched, and they run until the scope is cancelled. The collectors share only
 * the activity, its binding and its view model. Contact info, balance status, recording state,
 * mute and speaker options, restart events and voice-request state each drive their own views.
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.feature.call.ui.activity.CallActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CallSetupDataFlow(private val activity: CallActivity) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            activity.viewModel.contactInfoFlow.collect { (name, image) ->
                if (name is AlertText.TextString && name.text.isValidPhone) {
                    // A name that passes isValidPhone is set to left-to-right and start-aligned,
                    // so digits and '+' keep their order in right-to-left layouts.
                    activity.binding.nameText.textDirection = View.TEXT_DIRECTION_LTR
                    activity.binding.nameText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                }
                activity.binding.nameText.setModelText(name)
                activity.binding.avatar.bind(image) {
                    avatarLoadingListener()
                }
            }
        }
        coroutineScope.launch {
            activity.viewModel.statusFlow.collect { status ->
                val balanceText = activity.binding.balanceText
                // The icon is fetched on each emission, and if it resolves to null the balance
                // text is left unchanged for that status.
                val drawable = ContextCompat.getDrawable(balanceText.context, R.drawable.ic_coin)
                if (drawable != null) {
                    balanceText.text = appendIcon(resolveText(status, balanceText.context), drawable, 14, 2)
                }
            }
        }
        coroutineScope.launch {
            // collectLatest cancels handling of a state as soon as a newer one arrives.
            activity.viewModel.callStateFlow.collectLatest { state ->
                with(activity.binding) {
                    if (state is RecordingState.Started) {
                        recordingLabel.invisible()
                        timer.visible()
                        // The start-time check stops a repeated Started emission from restarting
                        // the chronometer or adding another tick listener. The analytics event
                        // below is outside this check, so it is logged for every Started emission.
                        if (timer.base != state.startTime) {
                            timer.base = state.startTime
                            timer.start()
                            timer.setOnChronometerTickListener(CallTimerTickListener(this))
                        }
                        // Any strategy other than OutgoingCallStrategy is reported as incoming. A
                        // true restartingState is reported as manual.
                        val source = if (activity.viewModel.strategy is CallViewModel.OutgoingCallStrategy) "outgoing" else "incoming"
                        val mode = if (activity.viewModel.restartingState.value) "manual" else "auto"
                        activity.viewModel.callConfig.log(
                            AnalyticsEvent(
                                "event_call_recording_started",
                                mapOf(
                                    "call_type" to source,
                                    "recording_mode" to mode
                                )
                            )
                        )
                    } else if (state is RecordingState.Idle) {
                        // Idle shows the calling label in place of the timer and stops the timer.
                        recordingLabel.setText(R.string.call_state_calling)
                        recordingLabel.visible()
                        timer.invisible()
                        timer.stop()
                    } else {
                        // Every other recording state hides both the label and the timer.
                        recordingLabel.invisible()
                        timer.invisible()
                        timer.stop()
                    }
                }
            }
        }
        coroutineScope.launch {
            activity.viewModel.callOptions.collect { options ->
                with(activity.binding) {
                    // Each icon is picked from its current option flag, and a true flag selects
                    // the "_off" drawable.
                    muteButton.setImageResource(
                        if (options.isMuted) R.drawable.ic_call_mute_off
                        else R.drawable.ic_call_mute_on
                    )
                    speakerButton.setImageResource(
                        if (options.isSpeakersOn) R.drawable.ic_call_speaker_off
                        else R.drawable.ic_call_speaker_on
                    )
                }
            }
        }
        coroutineScope.launch {
            // Every emission from restartFlow finishes the activity.
            activity.viewModel.restartFlow.collect {
                activity.finish()
            }
        }
        coroutineScope.launch {
            activity.viewModel.speakerFlow.collect { state ->
                activity.binding.voiceRequestView.setState(state)
            }
        }
        coroutineScope.launch {
            // The voice request view is visible only while the muted flag is true.
            activity.viewModel.muteFlow.collect { isMuted ->
                activity.binding.voiceRequestView.isVisible = isMuted
            }
        }
    }
}
