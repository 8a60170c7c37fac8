/*
 * Drives a single call screen. A non-null recipient selects an outgoing strategy, and otherwise an
 * incoming one is used. The init block starts the repository, shows the call notification, loads
 * contact details and starts the strategy. Each strategy reads the call's caller id from the
 * repository event streams and stores it in the shared caller field. The init subscription uses
 * that field to pick out answer and reject events for this call, which register the call, report
 * it for app review and ping updates. Call options and call state come straight from repository
 * flows.
 */
package com.belrelix.second.phone.feature.call.ui.activity

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import unnamed.AudioRoute
import com.belrelix.second.phone.feature.call.ui.activity.CallEvent
import unnamed.IncomingEvent
import unnamed.CallRepository
import unnamed.CallArgs
import com.belrelix.second.phone.feature.call.ui.activity.CallOptions
import unnamed.CallStrings
import unnamed.ContactInfo
import com.belrelix.second.phone.core.ui.model.uiTextResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.AppReviewInteractor
import unnamed.CallsInteractor
import com.belrelix.second.phone.core.ui.model.UiText
import unnamed.CallNotificationManager
import unnamed.ContactsRepository
import unnamed.PhoneNumberFormatter

class CallViewModel(
    args: CallArgs,
    private val contactsRepository: ContactsRepository,
    private val callRepository: CallRepository,
    private val callsInteractor: CallsInteractor,
    private val callNotificationManager: CallNotificationManager,
    private val appReviewInteractor: AppReviewInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
) : BaseViewModel() {

    private val contactInfoState = MutableStateFlow(ContactInfo())
    val contactInfo = contactInfoState.asStateFlow()

    private val counterTextState = MutableStateFlow<UiText>(UiText.Empty)
    val counterText = counterTextState.asStateFlow()

    /**
     * Has no replay or buffer, so emit suspends until current subscribers take the value, and a
     * ping sent while nobody collects is lost.
     */
    private val updatesFlow = MutableSharedFlow<Unit>()
    val updates = updatesFlow.asSharedFlow()

    /**
     * Built with combine and not stateIn, so it is a cold flow. Each collector gets its own
     * subscription to both repository flows, and nothing is emitted until both have produced a
     * value.
     */
    val callOptions = combine(
        callRepository.audioRoute(),
        callRepository.isMuted()
    ) { route, isMuted ->
        CallOptions(
            isMuted = isMuted,
            isSpeaker = route == AudioRoute.SPEAKERPHONE
        )
    }

    val callState = callRepository.events()
        .map { event ->
            when {
                // Only Disconnected and Connected produce Ended and Active; every other event maps
                // to Idle.
                event == CallEvent.Disconnected -> CallState.Ended
                // The start time is read from the monotonic elapsed-realtime clock when the event
                // is mapped, so a timer can subtract it from later readings.
                event is CallEvent.Connected -> CallState.Active(SystemClock.elapsedRealtime())
                else -> CallState.Idle
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, CallState.Idle)

    /**
     * Stays null until the strategy's start coroutine assigns it; the answer/reject filter in init
     * is its only reader.
     */
    private var caller: String? = null
    /**
     * A non-null recipient means an outgoing call from args.caller; otherwise the call is incoming
     * and is never auto-accepted here.
     */
    private var strategy: CallStrategy = args.recipient?.let { recipient ->
        OutgoingCallStrategy(caller = args.caller, recipient = recipient)
    } ?: IncomingCallStrategy(caller = args.caller, autoAccept = false)

    /**
     * Runs after the fields above are initialized, which the strategies need because they write
     * contactInfoState and counterTextState.
     */
    init {
        callRepository.start()
        callNotificationManager.showCall(strategy.phoneNumber)

        strategy.prepareContact()
        strategy.start()

        // Only answer/reject events that belong to the current call are handled
        callRepository.events().filter { event ->
            when (event) {
                is CallEvent.Answered -> event.caller == caller
                is CallEvent.Rejected -> event.caller == caller
                else -> false
            }
        }.onEach {
            // For an incoming call, args.recipient is null here.
            callsInteractor.registerCall(args.caller, args.recipient)
            appReviewInteractor.onCallHandled(strategy.isIncoming)
            updatesFlow.emit(Unit)
        }.launchIn(viewModelScope)
    }

    // strategy

    private sealed interface CallStrategy {
        val isIncoming: Boolean
        /**
         * The number shown in the notification and looked up as a contact: the caller for incoming
         * calls, the recipient for outgoing ones.
         */
        val phoneNumber: String

        fun start()

        fun prepareContact()
    }

    private inner class IncomingCallStrategy(
        private val caller: String,
        private val autoAccept: Boolean
    ) : CallStrategy {
        override val isIncoming: Boolean = true
        override val phoneNumber: String = caller

        override fun start() {
            // Waits for the first Dismissed event, or the first Accepted one when autoAccept is
            // set, and records its caller. The collector is launched before startIncoming is
            // called.
            viewModelScope.launch(Dispatchers.IO) {
                this@CallViewModel.caller = callRepository.incomingEvents()
                    .filter { event ->
                        val isFirstDialingLeg = autoAccept && event is IncomingEvent.Accepted
                        isFirstDialingLeg || event is IncomingEvent.Dismissed
                    }
                    .map { it.caller }
                    .first()
            }

            callRepository.startIncoming(isAutoAccept = autoAccept)
        }

        override fun prepareContact() {
            viewModelScope.launch {
                val entity = contactsRepository.findContact(caller)
                contactInfoState.value = ContactInfoMapper.map(
                    entity = entity,
                    phone = phoneNumberFormatter.format(caller)
                )
            }
        }
    }

    private inner class OutgoingCallStrategy(
        private val caller: String,
        private val recipient: String
    ) : CallStrategy {
        override val isIncoming: Boolean = false
        override val phoneNumber: String = recipient

        override fun start() {
            viewModelScope.launch(Dispatchers.IO) {
                // Inside this class, plain caller is the constructor value, so the outer field
                // needs the qualified name. It takes the caller of the first Dialing event.
                this@CallViewModel.caller = callRepository.events().
                    filterIsInstance<CallEvent.Dialing>()
                    .map { it.caller }
                    .first()
            }

            viewModelScope.launch {
                // Passes args.caller, not the id recorded from the Dialing event.
                callRepository.dial(caller, recipient)
            }
        }

        override fun prepareContact() {
            viewModelScope.launch {
                val entity = contactsRepository.findContact(recipient)
                contactInfoState.value = ContactInfoMapper.map(
                    entity = entity,
                    phone = phoneNumberFormatter.format(recipient)
                )
            }

            viewModelScope.launch {
                // A null counter leaves counterText at UiText.Empty.
                val counter = callsInteractor.counter(caller, recipient) ?: return@launch
                counterTextState.value = uiTextResource(
                    CallStrings.callCounter,
                    counter.toString()
                )
            }
        }
    }
}
