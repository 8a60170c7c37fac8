/*
 * Backs the new-message screen: it turns typed text into contact search results, holds the
 * recipient once one is picked, and gates calling and sending on call and subscription checks.
 * Text flows in through queryEvents and feeds both the debounced contact search and
 * inputValidation. Picking a recipient through updateContactRecipient sets loadingState to false,
 * which stops further searches and clears the result list. Navigation goes through the navigate
 * helper inherited from BaseViewModel.
 */
package com.belrelix.second.phone.feature.message.ui.newmessage

import analytics.AnalyticsEvent
import analytics.AnalyticsEvent.ContactSelected.ContactSource
import androidx.lifecycle.viewModelScope
import avatar.map
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import entity.ContactEntity
import entity.SubscriptionStatus
import interactor.CallsInteractor
import interactor.MessagesInteractor
import interactor.SubscriptionCheckInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import mapper.ContactMapper
import model.InputValidation
import navigation.NavigationToChatFactory
import navigation.NavigationToContactNumberSelectionFactory
import navigation.NavigationToContactSelectionFactory
import navigation.NavigationToSubscriptionFactory
import navigation.SubscriptionMode.LOCKED_NUMBER
import navigation.SubscriptionParams
import navigation.SubscriptionSource.ADD_SMS
import repository.ContactsRepository
import repository.UserProfileRepository
import router.NavigationCommand
import router.NavigationDestination

internal class NewMessageViewModel(
    val messagesInteractor: MessagesInteractor,
    val userProfileRepository: UserProfileRepository,
    val contactsRepository: ContactsRepository,
    val callsInteractor: CallsInteractor,
    val navigationToContactSelectionFactory: NavigationToContactSelectionFactory,
    val navigationToContactNumberSelectionFactory: NavigationToContactNumberSelectionFactory,
    val navigationToChatFactory: NavigationToChatFactory,
    val subscriptionCheckInteractor: SubscriptionCheckInteractor,
    val navigationToSubscriptionFactory: NavigationToSubscriptionFactory,
) : BaseViewModel() {

    /**
     * Current contact search results, replaced whole on each search and emptied when the query is
     * blank.
     */
    private val _recipients = MutableStateFlow<List<ContactItem>>(emptyList())
    val recipients = _recipients.asStateFlow()

    /**
     * replay = 1 lets the search pipeline and inputValidation, even when they start collecting
     * late, still receive the most recent query.
     */
    val queryEvents = MutableSharedFlow<String>(replay = 1)
    /**
     * Starts as Idle and changes only in updateContactRecipient, which sets Selected.
     */
    private val contactState = MutableStateFlow<ContactState>(ContactState.Idle)

    /**
     * Starts true and only ever becomes false; while it is true, queries pass through to the
     * search.
     */
    private val loadingState = MutableStateFlow(true)
    val loading = loadingState.asStateFlow()

    /**
     * Emits only once both a query and a profile have arrived; a null profile counts as not
     * subscribed.
     */
    val inputValidation = combine(
        queryEvents.distinctUntilChanged(),
        userProfileRepository.getUserProfile()
    ) { query, userProfile ->
        InputValidation(query, userProfile?.isSubscribed == true)
    }

    /**
     * mapLatest drops an unfinished name lookup when the state changes, and distinctUntilChanged
     * suppresses repeated names.
     */
    val recipientName = contactState
        .mapLatest { it.displayName() }
        .distinctUntilChanged()

    init {
        // Contacts are searched only while no recipient has been picked yet
        combine(
            loadingState,
            queryEvents.debounce(DEBOUNCE_TIMEOUT).distinctUntilChanged()
        ) { isContactsSelected, query ->
            if (isContactsSelected) query else EMPTY_QUERY
        }.onEach { query ->
            if (query.isNullOrEmpty()) {
                // A blank query clears the list without calling the repository.
                _recipients.value = emptyList()
                return@onEach
            }

            // Typing "an" then "ann" within 300 ms triggers one search, for "ann" only.
            val contacts = contactsRepository.searchContacts(query).map { ContactMapper.map(it) }
            _recipients.emit(contacts)
        }.launchIn(viewModelScope)
    }

    /**
     * If canCall returns false, proceed is never run and the caller gets no signal.
     */
    suspend fun checkCallAndProceed(contactId: String, number: String, proceed: suspend () -> Unit) {
        if (callsInteractor.canCall(contactId, number)) proceed()
    }

    /**
     * Each status leads to exactly one outcome: a subscription screen, the main screen, or the
     * callback with the selected number.
     */
    suspend fun checkSubscriptionAndNavigate(onNumberSelected: suspend (String) -> Unit) {
        when (val status = subscriptionCheckInteractor.checkStatus()) {
            is SubscriptionStatus.Onboarding ->
                navigate(navigationToSubscriptionFactory.create(SubscriptionParams(ADD_SMS)))
            is SubscriptionStatus.LockedNumber ->
                navigate(navigationToSubscriptionFactory.create(SubscriptionParams(ADD_SMS, LOCKED_NUMBER, status.data)))
            is SubscriptionStatus.Selected -> onNumberSelected(status.data.number)
            is SubscriptionStatus.Numbers ->
                if (status.data.isNotEmpty()) {
                    // A non-empty number list goes to Main; an empty one falls back to the same
                    // subscription screen as Onboarding.
                    navigate(NavigationCommand.Forward(NavigationDestination.Main))
                } else {
                    navigate(navigationToSubscriptionFactory.create(SubscriptionParams(ADD_SMS)))
                }
        }
    }

    suspend fun updateContactRecipient(contact: ContactEntity, formattedNumber: String?) {
        // Emitting false first switches the search to EMPTY_QUERY, which clears the results before
        // the recipient is shown.
        loadingState.emit(false)
        // When formattedNumber is null, the contact must have at least one number, because first()
        // throws on an empty list.
        contactState.emit(
            ContactState.Selected(
                id = contact.id,
                number = formattedNumber ?: contact.numbers.first(),
                avatar = contact.map(usePhone = true).map()
            )
        )
        // The source is recorded as app contacts or phone contacts based on isAppContact.
        getService().trackContactSource(
            AnalyticsEvent.ContactSelected(
                if (contact.isAppContact) ContactSource.APP_CONTACTS else ContactSource.PHONE_CONTACTS
            )
        )
    }

    companion object {
        private const val DEBOUNCE_TIMEOUT = 300L
        private const val EMPTY_QUERY = ""
    }
}
