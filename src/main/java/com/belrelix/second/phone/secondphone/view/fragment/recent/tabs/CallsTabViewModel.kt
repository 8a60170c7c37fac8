/*
 * Base for the recents call tabs. It merges the user profile with recents, then merges that result
 * with contacts into a lazily shared nullable state wrapped in CallsUiStateHolder. Subclasses
 * supply searchCalls and use two helpers. invokeIfAllowed gates an action on
 * callsInteractor.isAllowed. processCallState routes the user by the subscription check result,
 * publishing navigation through eventFlow or the base navigate call.
 */
package com.belrelix.second.phone.secondphone.view.fragment.recent.tabs

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import recents.RecentsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import interactors.CallsInteractor
import interactors.SubscriptionCheckInteractor
import dialogs.DialogType
import dialogs.NavigationCommand
import routing.CallsNavigation
import routing.CallsRoute
import routing.CallsSource
import routing.UiEvent
import models.CallItem
import models.SubscriptionCheckResult
import repositories.CallTokenRepository
import repositories.ContactsRepository
import repositories.UserProfileRepository
import callstab.CallsUiStateHolder
import formatting.PhoneNumberFormatter

abstract class CallsTabViewModel(
    private val callsInteractor: CallsInteractor,
    private val subscriptionCheckInteractor: SubscriptionCheckInteractor,
    private val callTokenRepository: CallTokenRepository,
    private val contactsRepository: ContactsRepository,
    userProfileRepository: UserProfileRepository,
    val phoneNumberFormatter: PhoneNumberFormatter,
    recentsRepository: RecentsRepository,
) : BaseViewModel() {

    /**
     * This flow is cold and runs only while callsState collects it.
     */
    private val callsFlow = combine(
        userProfileRepository.observeUserProfile(),
        recentsRepository.observeRecents(),
        callsCombineTransform
    )
    /**
     * Stays null until both the calls flow and the contacts flow have emitted once; upstream
     * starts at the first subscriber and lives as long as viewModelScope.
     */
    private val callsState = combine(
        callsFlow,
        contactsRepository.observeContacts(),
        contactsCombineTransform
    ).stateIn(viewModelScope, SharingStarted.Lazily, null)

    val uiState = CallsUiStateHolder(callsState)

    abstract suspend fun searchCalls(query: String): List<CallItem>

    /**
     * No replay or buffer: an event emitted while nothing collects eventFlow is lost, and emit
     * suspends until active collectors receive it.
     */
    private val eventChannel = MutableSharedFlow<UiEvent>()
    val eventFlow: SharedFlow<UiEvent> = eventChannel.asSharedFlow()

    protected suspend fun invokeIfAllowed(number: String, tag: String, action: suspend () -> Unit) {
        // When isAllowed returns false the action is skipped, and the caller gets no signal of
        // that.
        if (callsInteractor.isAllowed(number, tag)) action()
    }

    // Routes the user according to the subscription check result.
    protected suspend fun processCallState(onCallSelected: suspend (String) -> Unit) {
        val source = CallsSource.RECENTS
        when (val subscriptionResult = subscriptionCheckInteractor.check()) {
            is SubscriptionCheckResult.Onboarding -> {
                // Onboarding sends a navigation carrying only the source, so no route or count is
                // given.
                eventChannel.emit(UiEvent.Navigate(CallsNavigation(source)))
            }

            is SubscriptionCheckResult.Locked -> {
                // This branch alone passes a route and subscriptionResult.count to the navigation.
                eventChannel.emit(
                    UiEvent.Navigate(
                        CallsNavigation(
                            CallsSource.RECENTS,
                            CallsRoute.LOCKED_NUMBER,
                            subscriptionResult.count
                        )
                    )
                )
            }

            is SubscriptionCheckResult.Recents -> {
                // Three recents items open the Unavailable dialog through the base navigate; an
                // empty list falls through to the same source-only navigation used for Onboarding.
                if (subscriptionResult.items.isNotEmpty()) {
                    navigate(NavigationCommand.Dialog(DialogType.Unavailable))
                } else {
                    eventChannel.emit(UiEvent.Navigate(CallsNavigation(source)))
                }
            }

            is SubscriptionCheckResult.Dialed -> {
                // Emits no event; the dialed call's number goes to the caller's callback, which
                // runs in this coroutine.
                onCallSelected.invoke(subscriptionResult.call.number)
            }
        }
    }
}
