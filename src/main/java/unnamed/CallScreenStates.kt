package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi
import kotlinx.coroutines.flow.Flow

/** The call screen's timer: waiting for the other side, or running since [startTime] (elapsed realtime). */
sealed interface CallTimer {
    data object Idle : CallTimer

    data object Calling : CallTimer, RecordingState.Idle

    data class Running(override val startTime: Long) : CallTimer, RecordingState.Started
}

/** The call timer's states as the screen's collector (CallSetupDataFlow) reads them. */
interface RecordingState {
    /** Waiting for the other side: the "Calling…" label. */
    interface Idle : RecordingState

    /** Connected: the timer runs from [startTime]. */
    interface Started : RecordingState {
        val startTime: Long
    }
}

/** The countdown before an outgoing call is placed. */
sealed interface RestartState {
    data object NotStarted : RestartState

    data class Countdown(val secondsLeft: Int) : RestartState

    data object Finished : RestartState
}

/** Whether the user's account may use the call's extra options. */
sealed interface AccountState {
    data object Active : AccountState

    data object Inactive : AccountState
}

/** An incoming invitation as the call screen waits for it; [number] is the invitation's id. */
sealed interface IncomingState {
    val number: String?

    data class Ringing(override val number: String?) : IncomingState

    data object None : IncomingState {
        override val number: String? get() = null
    }
}

/** Whether the call is recorded: the switch of the call screen and its current value. */
interface CallEffects {
    suspend fun isEnabled(): Boolean

    suspend fun setEnabled(enabled: Boolean)

    fun enabledFlow(): Flow<Boolean>
}

/** The call screen's controls: microphone muted, speaker on, call recorded. */
data class CallWidgetsState(
    val isMutation: Boolean,
    val isSpeaker: Boolean,
    val isRec: Boolean,
)

/** The header of a call with [contact] (null when the number is saved nowhere), shown as [name]. */
fun toFullContactInfo(contact: FullContactInfo?, name: String): CallContactUi =
    CallContactUi(
        name = AlertText.TextString(name),
        image = contact?.photoPath?.let { ImageUi.ImagePath(it) } ?: UiResources.userCircleIcon,
    )

/** A string resource with its format arguments. */
fun formatText(resId: Int, vararg args: Any): AlertText = AlertText.TextResFormatted(resId, args.toList())

/** A provider's call as the app review and the call analytics receive it once it ends. */
typealias CallInfo = ProviderCall

/** The ended call under the name the app review listener (TransferListener) takes it by. */
typealias TransferResult = CallInfo
