/*
 * Holds the incoming-call screen state and three one-shot event streams for the given caller
 * number. On creation it formats the number and looks up a matching contact to fill the UI state.
 * It turns connected or active states from the call repository into connected events, and when
 * auto-answer is requested it emits one auto-answer event once something collects it. All three
 * jobs run in viewModelScope, so they end when the view model is cleared.
 */
package com.belrelix.second.phone.feature.call.ui.incoming

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import unnamed.CallState
import unnamed.CallRepository
import com.belrelix.second.phone.feature.call.ui.incoming.CallUiState
import i6.UnknownContactName
import k5.of
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.ContactName
import unnamed.ContactsRepository
import unnamed.PhoneNumberFormatter

internal class IncomingCallViewModel(
    val caller: String,
    val isVideoCall: Boolean,
    val autoAnswer: Boolean,
    private val callRepository: CallRepository,
    private val contactsRepository: ContactsRepository,
    private val phoneNumberFormatter: PhoneNumberFormatter,
) : BaseViewModel() {

    // region Ui State
    private val uiStateFlow: MutableStateFlow<CallUiState> = MutableStateFlow(CallUiState())
    val uiState: StateFlow<CallUiState> = uiStateFlow.asStateFlow()
    // endregion

    // region Connected Events Flow
    private val connectedEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val connectedEventsFlow: SharedFlow<Unit> = connectedEvents.asSharedFlow()
    // endregion

    // region Decline Events Flow
    private val declineEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val declineEventsFlow: SharedFlow<Unit> = declineEvents.asSharedFlow()
    // endregion

    // region AutoAnswer Events Flow
    private val autoAnswerEvents: MutableSharedFlow<Unit> = MutableSharedFlow()
    val autoAnswerEventsFlow: SharedFlow<Unit> = autoAnswerEvents.asSharedFlow()
    // endregion

    init {
        viewModelScope.launch {
            val phoneNumber = phoneNumberFormatter.format(caller)
            // With a contact, the name is formatted without a default and the contact counts as
            // known only when its name is non-null; otherwise it falls back to UnknownContactName.
            contactsRepository.findContact(caller)?.let { contact ->
                uiStateFlow.value = CallUiState(
                    name = of(contact.formatName(allowDefault = false)),
                    number = of(phoneNumber),
                    contact = contact.name?.let { ContactName.Known(it) } ?: UnknownContactName
                )
            } ?: run {
                // With no contact, only the formatted number is set and every other field keeps
                // its CallUiState default.
                uiStateFlow.value = CallUiState(
                    number = of(phoneNumber),
                )
            }

        }

        // Every matching state yields its own event, so a Connected state followed by an Active
        // state sends two connected events.
        val callStates = callRepository.callStates.filter {
            it is CallState.Connected || it is CallState.Active
        }
        callStates.onEach { connectedEvents.emit(Unit) }.launchIn(viewModelScope)

        viewModelScope.launch {
            // Emitted once when autoAnswer is set, after the first collector has subscribed.
            if (autoAnswer) {
                // Suspends until the first subscriber appears, because an earlier emit would be
                // dropped by the unbuffered flow.
                autoAnswerEvents.subscriptionCount.first { it > 0 }
                autoAnswerEvents.emit(Unit)
            }
        }
    }
}
