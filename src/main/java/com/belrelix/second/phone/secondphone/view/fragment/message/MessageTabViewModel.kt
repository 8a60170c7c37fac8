/*
 * Builds the single screen state for the messages tab. It combines the user's number state, the
 * contacts stream and the messages stream through
 * MessagesWithContactsTransformer.messagesCombineTransform. The result is shared lazily in
 * viewModelScope and exposed through UiStateHolder. Separately, onCreated sends a Load command
 * through the base class's service.
 */
package com.belrelix.second.phone.secondphone.view.fragment.message

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import messages.MessagesRepository
import navigation.NavigationToSubscriptionFactory
import numbers.UnsubscribedUserNumberProvider
import repositories.ContactsRepository
import repositories.UserProfileRepository
import commands.MessageTabCommand
import messagetab.UiStateHolder
import messagetab.UserNumberState
import formatting.PhoneNumberFormatter

@Suppress("LongParameterList")
class MessageTabViewModel(
    private val userProfileRepository: UserProfileRepository,
    private val messagesRepository: MessagesRepository,
    private val contactsRepository: ContactsRepository,
    val navigationToSubscriptionFactory: NavigationToSubscriptionFactory,
    val phoneNumberFormatter: PhoneNumberFormatter,
    unsubscribedUserNumberProvider: UnsubscribedUserNumberProvider
) : BaseViewModel() {
    /**
     * Declared before uiState because properties initialise in declaration order, and the combine
     * below reads this value at construction.
     */
    private val userNumberState = UserNumberState(
        userProfileRepository.observeUserProfile(),
        unsubscribedUserNumberProvider
    )

    override fun onCreated() {
        service.send(MessageTabCommand.Load)
    }

    /**
     * combine emits only after each of the three sources has emitted once, so the state stays null
     * until then. Lazily starts upstream collection at the first subscriber and keeps it until
     * viewModelScope is cancelled.
     */
    private val uiState = combine(
        userNumberState,
        contactsRepository.observeContacts(),
        messagesRepository.observeMessages(),
        MessagesWithContactsTransformer::messagesCombineTransform
    ).stateIn(viewModelScope, SharingStarted.Lazily, null)

    val uiStateHolder = UiStateHolder(uiState)
}
