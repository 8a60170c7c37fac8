/*
 * Drives one call screen: it picks an incoming or outgoing strategy from the call arguments,
 * starts the call through it, and exposes contact, status, timer and control state as flows. An
 * outgoing call starts only after a four-second countdown, or at once if recording is enabled. An
 * incoming call starts without waiting. Collectors of the session state note when the call
 * connected and, once it ends or fails, time the call, log it and signal the screen through
 * restartFlow. The mute, speaker and recording controls are read through currentState and set
 * through changeWidgetsState.
 */
package unnamed

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import com.belrelix.second.phone.core.ui.model.AlertText
import unnamed.CallRepository.CallState as CallStateMapper

/**
 * Properties and init blocks run in the order written, so the restart at the end of the first init
 * block sees only the members declared above it.
 */
class CallViewModel(
    private val callParams: CallArgs,
    private val callRepository: CallSessionManager,
    private val messageStore: MessageStore,
    private val statusCallback: StatusCallback,
    private val transferListener: TransferListener,
    private val contactNameFormatter: ContactNameFormatter,
    private val nameLookup: NameLookup,
    private val callEventLogger: CallEventLogger,
    private val callScope: CoroutineScope,
    analytics: Analytics,
    private val resources: Repository,
    private val callEffects: CallEffects,
    private val callStateSource: PhoneAuthRepository,
    val callConfig: AnalyticsTracker2
) : BaseViewModel() {

    /**
     * The number seen in the first ringing state, filled in by the strategy's onStart. It stays
     * null until that state arrives.
     */
    var contactName2: String? = null
    /**
     * Epoch milliseconds of the latest Connected state. A value of 0 means the call has not
     * connected since the last reset.
     */
    private var connectedTime: Long = 0
    /**
     * Epoch milliseconds at which the call ended. It is used only to compute the logged duration
     * and is reset right after.
     */
    private var startTime: Long = 0

    /**
     * A null phone number means the call is incoming. Otherwise the call is outgoing from the
     * caller to that number.
     */
    private var callStrategy: CallStrategy = callParams.phoneNumber.let { phoneNumber ->
        if (phoneNumber == null) {
            IncomingCallStrategy(callParams.caller)
        } else {
            OutgoingCallStrategy(callParams.caller, phoneNumber)
        }
    }

    private val _contactInfoState = MutableStateFlow(CallContactUi())
    val contactInfoFlow: StateFlow<CallContactUi> = _contactInfoState.asStateFlow()

    /**
     * Stays Empty unless an outgoing call finds a message count for its pair of numbers.
     */
    private val _statusState = MutableStateFlow<AlertText>(AlertText.Empty)
    val statusFlow: StateFlow<AlertText> = _statusState.asStateFlow()

    /**
     * With replay = 1, a screen that subscribes after the call ended still receives the end
     * signal.
     */
    private val _restartFlow = MutableSharedFlow<Unit>(replay = 1)
    val restartFlow: SharedFlow<Unit> = _restartFlow.asSharedFlow()

    private val _restartState = MutableStateFlow<RestartState>(RestartState.NotStarted)
    internal val restartingFlow: StateFlow<RestartState> = _restartState.asStateFlow()

    /**
     * Set once, after the account check in the first init block, and false until that check
     * finishes.
     */
    private val _speakerState = MutableStateFlow(false)
    /** Whether the call screen offers its recording control. */
    val muteFlow: StateFlow<Boolean> = _speakerState.asStateFlow()

    /** The recording control of the call screen: the countdown while it is shown, else the offer to record. */
    val speakerFlow: StateFlow<VoiceRequestState> = restartingFlow
        .map { if (it is RestartState.Countdown) VoiceRequestState.Countdown(it.secondsLeft) else VoiceRequestState.NotStarted }
        .stateIn(viewModelScope, SharingStarted.Eagerly, VoiceRequestState.NotStarted)

    /**
     * Public and writable so the screen can switch the countdown on. The restart countdown reads
     * it on every change.
     */
    val countdownEnabled = MutableStateFlow(false)
    /** Whether the countdown is shown: the call screen reports the recording as started by hand. */
    val restartingState: StateFlow<Boolean> get() = countdownEnabled
    /**
     * Becomes true once the delayed start has fired and is never reset, so later combinations
     * yield false and the call is not started twice.
     */
    private val restartDone = MutableStateFlow(false)

    /**
     * Recomputed whenever the route or the mute state changes. Any route other than SPEAKERPHONE
     * counts as speaker off.
     */
    val callOptions: Flow<CallOptionsUi> = combine(callRepository.isSpeakerOn(), callRepository.isMuted()) { route, muted ->
        CallOptionsUi(
            isMuted = muted,
            isSpeakersOn = route == AudioRouteState.SPEAKERPHONE
        )
    }

    /**
     * Each Connected emission takes a fresh elapsedRealtime base for the timer. Idle and Ringing
     * both show Calling, and Ended, Failed or any other state shows Idle.
     */
    val callStateFlow: StateFlow<CallTimer> = callRepository.state()
        .map { state ->
            when {
                state == CallStateMapper.Idle || state is CallStateMapper.Ringing -> CallTimer.Calling
                state is CallStateMapper.Connected -> CallTimer.Running(SystemClock.elapsedRealtime())
                else -> CallTimer.Idle
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, CallTimer.Idle)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            val account = callStateSource.loadAccount()
            // The control is offered only for an active account on an outgoing call whose effects
            // are not yet enabled.
            val isAvailable = account is AccountState.Active &&
                callStrategy is OutgoingCallStrategy &&
                !callEffects.isEnabled()
            _speakerState.update { isAvailable }

            if (!callEffects.isEnabled()) {
                viewModelScope.launch(Dispatchers.IO) {
                    callEffects.setEnabled(false)
                }
            }
        }

        restart(callParams.caller)

        // Call has ended: store the call, log it and notify the screen
        callRepository.state()
            .filter { it is CallStateMapper.Ended || it is CallStateMapper.Failed }
            .onEach {
                // The end time is taken here and compared with connectedTime below. For example, a
                // call connected at 10_000 ms that ends at 70_000 ms logs 60_000 ms, and a call
                // that never connected logs 0.
                startTime = Instant.now().toEpochMilli()
                messageStore.fetchMessages(callParams.caller, callParams.phoneNumber,
                    true
                )

                callEventLogger.let {
                    val time = Instant.now()
                    val isIncoming = callStrategy is IncomingCallStrategy
                    val ringDuration = if (connectedTime == 0L) 0L else startTime - connectedTime
                    it.log(CallEndedEvent(time, isIncoming, ringDuration))
                }

                // Resetting both times keeps a later call that ends without connecting from
                // reusing this call's connection time.
                connectedTime = 0
                startTime = 0

                _restartFlow.emit(Unit)
            }
            // Taken in the thread that sets it: a provider's failure is followed at once by the
            // session's reset to Idle, which a later collector would see instead.
            .launchIn(viewModelScope + Dispatchers.Unconfined)

        // This collector runs apart from the end-of-call one and overwrites connectedTime on every
        // Connected emission.
        callRepository.state()
            .onEach { state ->
                if (state is CallStateMapper.Connected) {
                    connectedTime = Instant.now().toEpochMilli()
                }
            }
            .launchIn(viewModelScope)
    }

    /** The id of the call this screen shows; a new intent with another id starts over. */
    var callId: String? = null

    /**
     * Replacing the strategy also changes what a pending countdown starts, because the delayed
     * start reads callStrategy when it fires.
     */
    var strategy: CallStrategy
        get() = callStrategy
        set(value) {
            callStrategy = value
        }

    /** A new incoming call from [caller] on this screen. */
    fun CallStrategy(caller: String): CallStrategy = IncomingCallStrategy(caller)

    /**
     * Mirrors the effects' enabled flag so currentState can read it without suspending.
     */
    private val isRecording = MutableStateFlow(false)

    init {
        callEffects.enabledFlow().onEach { isRecording.value = it }.launchIn(viewModelScope)
    }

    /** The controls' current values: microphone muted, speaker on, call recorded. */
    val currentState: CallWidgetsState
        get() = CallWidgetsState(
            isMutation = callRepository.isMuted().value,
            isSpeaker = callRepository.isSpeakerOn().value == AudioRouteState.SPEAKERPHONE,
            isRec = isRecording.value,
        )

    /** Sets the controls that are given to the wanted value; the others stay as they are. */
    fun changeWidgetsState(mutation: Boolean? = null, speaker: Boolean? = null, rec: Boolean? = null) {
        // The repository only toggles, so each control is flipped only when the wanted value
        // differs. For example, with the microphone muted, mutation = false calls toggleMute once,
        // while mutation = true does nothing.
        val current = currentState
        if (mutation != null && mutation != current.isMutation) callRepository.toggleMute()
        if (speaker != null && speaker != current.isSpeaker) callRepository.toggleSpeaker()
        if (rec != null && rec != current.isRec) {
            // The local flag changes at once, before setEnabled finishes in its coroutine.
            isRecording.value = rec
            viewModelScope.launch { callEffects.setEnabled(rec) }
        }
    }

    fun hangUp() = callRepository.hangUp()

    /** The screen is gone: a call that has already ended leaves its session. */
    fun onDestroy() {
        // The session state is read once here. A call still in progress keeps its session.
        val state = callRepository.state().value
        if (state is CallStateMapper.Ended || state is CallStateMapper.Failed) callRepository.destroy()
    }

    fun restart(number: String) {
        // The strategy is captured only to choose the path. The delayed start below uses whatever
        // callStrategy holds at that moment.
        val strategy = callStrategy
        if (strategy is OutgoingCallStrategy) {
            viewModelScope.launch {
                // Emits 0..4 one second apart to drive the restart countdown
                val countdownFlow = flow {
                    emit(0)
                    delay(1000L)
                    emit(1)
                    delay(1000L)
                    emit(2)
                    delay(1000L)
                    emit(3)
                    delay(1000L)
                    emit(4)
                }

                // Recomputed whenever the tick, the effects flag, the countdown switch or the done
                // flag changes. Enabled effects start the call at once. Otherwise it starts once
                // the tick exceeds 3, about four seconds in. For example, tick 2 with the
                // countdown shown sets Countdown(2).
                combine(
                    countdownFlow,
                    callEffects.enabledFlow(),
                    countdownEnabled,
                    restartDone
                ) { count, enabled, showCountdown, done ->
                    when {
                        done -> false
                        enabled -> true
                        else -> {
                            if (showCountdown) {
                                _restartState.update { RestartState.Countdown(maxOf(4 - count, 0)) }
                            }
                            val finished = count > 3
                            // Finished is set only when no countdown is shown. With the countdown
                            // shown, tick 4 leaves Countdown(0) as the last state.
                            if (finished && !showCountdown) {
                                _restartState.update { RestartState.Finished }
                            }
                            finished
                        }
                    }
                }
                    .onEach { shouldRestart ->
                        if (shouldRestart) {
                            // Marked done before starting, so any further combination maps to
                            // false and cannot start the call again.
                            restartDone.update { true }
                            statusCallback.onMessage(number)
                            callStrategy.prepareContact()
                            callStrategy.onStart()
                        }
                    }
                    .launchIn(viewModelScope)
            }
        } else {
            // An incoming call skips the countdown. It reports the number, prepares the contact
            // and starts the call right away.
            statusCallback.onMessage(number)
            strategy.prepareContact()
            strategy.onStart()
        }
    }

    /**
     * Sealed, so its only implementations are the two inner classes below. restart calls
     * prepareContact before onStart.
     */
    sealed interface CallStrategy {
        fun prepareContact()
        fun onStart()
    }

    private inner class IncomingCallStrategy(
        private val phoneNumber: String
    ) : CallStrategy {

        override fun prepareContact() {
            viewModelScope.launch {
                // Only the first contact the lookup yields is used. With none, the formatter gets
                // null first and last names.
                val contact = nameLookup(phoneNumber).firstOrNull()
                val name = contactNameFormatter.format(phoneNumber, contact?.firstName, contact?.lastName)
                _contactInfoState.emit(toFullContactInfo(contact, name))
            }
        }

        override fun onStart() {
            viewModelScope.launch(Dispatchers.IO) {
                // Launched before startCall and suspends until the incoming session first reports
                // Ringing.
                contactName2 = callRepository.incomingState()
                    .filter { it is IncomingState.Ringing }
                    .map { it.number }
                    .first()
            }

            callRepository.startCall()
        }
    }

    inner class OutgoingCallStrategy(
        private val callerNumber: String,
        private val recipientNumber: String
    ) : CallStrategy {

        override fun prepareContact() {
            viewModelScope.launch {
                val contact = nameLookup(recipientNumber).firstOrNull()
                val name = contactNameFormatter.format(recipientNumber, contact?.firstName, contact?.lastName)
                _contactInfoState.emit(toFullContactInfo(contact, name))
            }

            viewModelScope.launch {
                // A null count ends this coroutine, which leaves the status text Empty.
                val count = messageStore.countMessages(callerNumber, recipientNumber) ?: return@launch
                _statusState.emit(formatText(R.string.call_count, count.toString()))
            }
        }

        override fun onStart() {
            viewModelScope.launch(Dispatchers.IO) {
                // Waits for the first Ringing session state, which carries the number being rung.
                contactName2 = callRepository.state()
                    .filterIsInstance<CallStateMapper.Ringing>()
                    .map { it.number }
                    .first()
            }

            viewModelScope.launch {
                callRepository.placeCall(callerNumber, recipientNumber)
            }
        }
    }
}
