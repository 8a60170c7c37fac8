package com.belrelix.second.phone.secondphone.view.fragment.keypad

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.Lifecycle
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.ImageUi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.BaseViewModel
import unnamed.ContextUtils
import unnamed.ImageConfigContext
import unnamed.into

/** What the phone line does, as a tab that places calls follows it. */
sealed interface CallEvent {
    /** The line is free for the call the tab is waiting to place. */
    data object Dialing : CallEvent

    /** The device's call ended with no call of the tab waiting. */
    data object Finished : CallEvent
}

/**
 * The phone line of a tab that places calls: while the device is in a call ([onInCallChanged]) a
 * requested call waits, and [callState] reports Dialing once the line is free for it.
 */
class CallViewModel : BaseViewModel() {
    private var isInCall = false
    private var isDialRequested = false
    private val events = Channel<CallEvent>(Channel.BUFFERED)

    val callState: Flow<CallEvent> = events.receiveAsFlow()

    fun onInCallChanged(inCall: Boolean) {
        val callEnded = isInCall && !inCall
        isInCall = inCall
        if (callEnded) {
            events.trySend(if (isDialRequested) CallEvent.Dialing else CallEvent.Finished)
            isDialRequested = false
        }
    }

    /** A call wants the line: Dialing now when it is free, else when the device's call ends. */
    fun requestDial() {
        if (isInCall) {
            isDialRequested = true
        } else {
            events.trySend(CallEvent.Dialing)
        }
    }
}

/** A tab that places calls: its line ([callViewModel]) and the microphone request ([resultLauncher]). */
interface TabHost {
    val callViewModel: CallViewModel
    val resultLauncher: ActivityResultLauncher<String>
}

/**
 * Each call the keypad asks for needs the microphone: without it the system asks first (the
 * answer goes to the fragment's launcher), with it the call waits for the line.
 */
internal fun setupCallHandling(fragment: KeypadTabFragment) {
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.callRequests.collect {
                if (ContextUtils.hasPermission(fragment.requireContext(), Manifest.permission.RECORD_AUDIO)) {
                    fragment.callViewModel.requestDial()
                } else {
                    fragment.resultLauncher.launch(Manifest.permission.RECORD_AUDIO)
                }
            }
        }
    }
}

/** Whether the device is in a phone or VoIP call now. */
fun isInCall(context: Context): Boolean {
    val mode = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).mode
    return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION
}

/** Loads a country's flag into the keypad's country button with [options]. */
fun ImageView.loadCountryImage(flag: ImageUi, options: (ImageConfigContext) -> Unit) = into(this, flag, options)

/** The country button's flag: the placeholder shape while it loads or when there is none. */
object CountryImageOptions : (ImageConfigContext) -> Unit {
    override fun invoke(config: ImageConfigContext) {
        config.imagePlaceholder = R.drawable.placeholder_shape
    }
}

/** The keypad's routes and the country list's answer, shared with the other screens that hold them. */
typealias MicrophonePermissionNavigationFactory = unnamed.MicrophonePermissionNavigationFactory
typealias NavigateToCountriesFactory = unnamed.NavigateToCountriesFactory
typealias SelectCountryResultRepository = unnamed.SelectCountryResultRepository
