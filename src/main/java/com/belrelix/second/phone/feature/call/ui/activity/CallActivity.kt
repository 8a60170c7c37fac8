/*
 * Full-screen call screen that shows over the lock screen, keeps the display on, and sends the
 * volume keys to the voice-call stream while open. Button taps go to a CallViewModel that Koin
 * builds with this activity as its parameter. A new intent for another call id resets the view
 * model's call id and strategy and restarts it.
 */
package com.belrelix.second.phone.feature.call.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.call.ui.databinding.ActivityCallBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.CallViewModel
import unnamed.launchWithLifecycle
import unnamed.CallSetupDataFlow

class CallActivity : AppCompatActivity() {

    val viewModel: CallViewModel by viewModel {
        parametersOf(this@CallActivity)
    }
    val binding by viewBinding(ActivityCallBinding::bind)

    /**
     * Holds the stream that was active before onCreate switched it, so onDestroy can restore it.
     */
    private var savedVolumeStream: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_call)
        savedVolumeStream = volumeControlStream

        volumeControlStream = android.media.AudioManager.STREAM_VOICE_CALL

        setShowWhenLocked(true)
        setTurnScreenOn(true)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The empty callback consumes every back press, so the back key cannot close the call
        // screen.
        onBackPressedDispatcher.addCallback(this) {
            // no-op
        }

        with(binding) {
            btnDecline.setOnClickListener { viewModel.hangUp() }
            lytMutation.setOnClickListener {
                // Each toggle sends the negation of the view model's current flag, so two taps
                // bring back the first value.
                viewModel.changeWidgetsState(mutation = !viewModel.currentState.isMutation)
            }
            lytSpeaker.setOnClickListener {
                viewModel.changeWidgetsState(speaker = !viewModel.currentState.isSpeaker)
            }
            with(recordingView) {
                setOnRecClickListener {
                    viewModel.changeWidgetsState(rec = !viewModel.currentState.isRec)
                }
                // Stop always sends false rather than toggling, so it can never turn recording on.
                setOnStopClickListener { viewModel.changeWidgetsState(rec = false) }
            }
        }
        collectEntity()
    }

    override fun onDestroy() {
        // Restores the saved stream before the view model and the superclass are torn down,
        // reversing the order used in onCreate.
        volumeControlStream = savedVolumeStream
        viewModel.onDestroy()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        with(viewModel) {
            val runningCallId = intent.getStringExtra(CALL_ID_ARG)
            // An intent without a caller extra is ignored. One whose call id equals the running
            // callId changes nothing, and that includes both being null.
            val newRecipient = intent.getStringExtra(CALLER_ARG) ?: return
            if (callId != runningCallId) {
                callId = runningCallId
                strategy = CallStrategy(newRecipient)
                restart(newRecipient)
            }
        }
    }

    private fun collectEntity() {
        launchWithLifecycle {
            CallSetupDataFlow(this@CallActivity)(this)
        }
    }

    companion object ArgsFactory {

        private const val CALL_ID_ARG = "CallIdArg"
        private const val CALLER_ARG = "CallerArg"
        private const val RECIPIENT_ARG = "RecipientArg"

        /**
         * The bundle carries only the caller and recipient numbers under their private keys.
         */
        fun createArguments(callerPhoneNumber: String, recipientPhoneNumber: String) = bundleOf(
            CALLER_ARG to callerPhoneNumber,
            RECIPIENT_ARG to recipientPhoneNumber
        )

        /** The same arguments under the name the new-call sheet uses. */
        fun createArgs(callerPhoneNumber: String, recipientPhoneNumber: String) =
            createArguments(callerPhoneNumber, recipientPhoneNumber)
    }
}

/** The recording control of the call screen. */
private val ActivityCallBinding.recordingView get() = voiceRequestView
