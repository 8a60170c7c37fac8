package com.belrelix.second.phone.feature.message.ui.chat

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.feature.message.ui.chat.ChatArgs
import unnamed.ChatContactInfo
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import unnamed.SubscriptionCheckResult
import unnamed.PhoneNumberFormatter
import unnamed.AppReviewInteractor
import unnamed.CallsInteractor
import unnamed.MessageSender as MessagesInteractor
import unnamed.SubscriptionCheckInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.ConversationKey
import unnamed.MessagesRepository
import unnamed.ContactsRepository
import unnamed.UserProfileRepository
import subscription.NavigationToSubscriptionFactory
import unnamed.SubscriptionEntryPoint
import unnamed.SubscriptionOpenedBy
import unnamed.SubscriptionParams
import unnamed.ContactAvatar
import uimodel.NavigationCommand
import uimodel.Screen

class ChatViewModel(
    val args: ChatArgs,
    private val messagesRepository: MessagesRepository,
    private val contactsRepository: ContactsRepository,
    private val userProfileRepository: UserProfileRepository,
    private val messagesInteractor: MessagesInteractor,
    private val appReviewInteractor: AppReviewInteractor,
    private val callsInteractor: CallsInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val subscriptionCheckInteractor: SubscriptionCheckInteractor,
    private val navigationToSubscriptionFactory: NavigationToSubscriptionFactory,
) : BaseViewModel() {

    /**
     * Only unread messages for this contact and number. Eager sharing keeps `messages.value`
     * current for the debounced read-marking below.
     */
    private val messagesFlow = messagesRepository
        .getUnreadMessagesForChatFlow(args.phoneNumber, args.contactId)
    val messages = messagesFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = emptyList(),
    )

    /**
     * Replay of 1 lets `showScrollDown` pick up the latest scroll position even if it subscribes
     * after the emission. Until the first position arrives, it stays at `false to 0`.
     */
    private val scrollDownEvents = MutableSharedFlow<Int>(replay = 1)
    /**
     * With no replay or buffer, a value emitted before any collector subscribes is dropped.
     */
    private val unreadCount = MutableSharedFlow<Int>()
    private val scrollDownRequestEvents = MutableSharedFlow<Int>()
    val scrollDownRequests = scrollDownRequestEvents.asSharedFlow()

    private val contactNumber = flow { emit(contactsRepository.getNumber(args.phoneNumber)) }

    /**
     * Each lookup runs once. Because of `filterNotNull`, collectors get nothing until both the
     * contact and the profile lookups have finished.
     */
    val contactInfo = contactNumber
        .combine(flow { emit(userProfileRepository.getProfile(args.contactId)) }) { contact, profile ->
            val phoneNumber = phoneNumberFormatter.format(args.phoneNumber)
            // A missing profile counts as not hidden.
            val hidden = profile?.hidden ?: false
            if (contact != null) {
                // Name falls back from name to nickname to the formatted number.
                val name = contact.name ?: contact.nickname ?: phoneNumber
                val avatar = contact.avatar?.let { ContactAvatar.Url(it) } ?: ContactAvatar.Default
                ChatContactInfo(name, avatar, contact.extra, hidden)
            } else {
                ChatContactInfo(
                    phoneNumber,
                    ContactAvatar.Res(R.drawable.ic_user_circle),
                    hidden = hidden,
                    isUnsaved = true,
                )
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )
        .filterNotNull()

    val groupedMessages = GroupedMessagesFlow(
        upstream = messagesRepository
            .observeConversation(ConversationKey(args.contactId, args.phoneNumber)),
        model = this,
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = emptyList(),
    )

    /**
     * The pair is (last visible index is before the last grouped item, unread count). With 10
     * grouped items (last index 9) and position 7 visible, the first value is true.
     */
    val showScrollDown = messages
        .mapLatest { it.size }
        .combine(scrollDownEvents) { size, lastItem -> (lastItem < groupedMessages.value.lastIndex) to size }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false to 0,
        )

    init {
        // Only the position that stays unchanged for 300 ms after scrolling is processed.
        scrollDownEvents
            .debounce(300)
            .onEach { last ->
                val state = messages.value
                if (state.isNotEmpty()) {
                    val lastAccessible = groupedMessages.value.getOrNull(last)
                    // When the last visible item is outgoing, every unread message is marked read.
                    if (lastAccessible is ChatItem.Message.Outgoing) {
                        messagesInteractor.markMessagesAsRead(state)
                    } else {
                        // `indexOfFirst` gives -1 when there is no match, so the index becomes 0
                        // and nothing is marked. A match at 2 marks the first 3 unread messages.
                        val index = state.indexOfFirst { lastAccessible?.id == it.id } + 1
                        val messagesToLoad = state.take(index)
                        messagesInteractor.markMessagesAsRead(messagesToLoad)
                    }

                    viewModelScope.launch { hasNothing() }
                }
            }
            .launchIn(viewModelScope)
    }

    init {
        viewModelScope.launch(Dispatchers.Default) {
            // Each `first` suspends until a non-empty list arrives. If none arrives, this waits
            // until `viewModelScope` is cancelled.
            val items = groupedMessages.first { it.isNotEmpty() }
            val unread = messages.first { it.isNotEmpty() }
            val firstUnread = unread.firstOrNull() ?: return@launch
            // Emits -1 when the first unread message is not among the grouped items.
            unreadCount.emit(items.indexOfFirst { it.id == firstUnread.id })
        }

        // A pending message is used only when both its user number and its recipient match this
        // chat.
        messagesInteractor.takePendingMessage()?.let { messagePrefill ->
            if (messagePrefill.sender.number == args.contactId && messagePrefill.receiver == args.phoneNumber) {
                sendPending(messagePrefill.text.orEmpty())
            }
        }
    }

    private fun sendPending(messagePrefill: String) {
        viewModelScope.launch {
        }
    }

    private suspend fun hasNothing() {
    }

    suspend fun ensureCall(contact: String, number: String, call: suspend () -> Unit) {
        // `call` runs only when permission is granted; otherwise nothing happens.
        val hasPermission = callsInteractor.checkCallPermission(contact, number)
        if (hasPermission) {
            call()
        }
    }

    suspend fun checkSubscription(
        call: suspend (contactNumber: String) -> Unit,
    ) {
        when (val checkResult = subscriptionCheckInteractor.check()) {
            is SubscriptionCheckResult.NoSubscription -> {
                navigate(
                    navigationToSubscriptionFactory.create(
                        SubscriptionParams(
                            entryPoint = SubscriptionEntryPoint.SMS_CHAT
                        )
                    )
                )
            }

            is SubscriptionCheckResult.NoActiveNumber -> {
                // Without pinned numbers, the user goes to the paywall; with pinned numbers, they
                // go to number selection.
                if (checkResult.pinnedContactNumbers.isEmpty()) {
                    navigate(
                        navigationToSubscriptionFactory.create(
                            SubscriptionParams(
                                entryPoint = SubscriptionEntryPoint.SMS_CHAT
                            )
                        )
                    )
                } else {
                    navigate(NavigationCommand.ToScreen(Screen.NUMBER_SELECTION))
                }
            }

            is SubscriptionCheckResult.LockedNumber -> {
                navigate(
                    navigationToSubscriptionFactory.create(
                        SubscriptionParams(
                            entryPoint = SubscriptionEntryPoint.SMS_CHAT,
                            openBy = SubscriptionOpenedBy.LOCKED_NUMBER,
                            lockedNumber = checkResult.lockedNumber
                        )
                    )
                )
            }

            is SubscriptionCheckResult.Available -> {
                // `call` runs only when a number is available, receiving that contact number.
                call(checkResult.contact.number)
            }
        }
    }

    /** A link tapped in a message opens in the app's browser screen. */
    fun onUrlClick(url: String) {
        openUrl(url)
    }

    /** Loads a message's picture again after it failed to load. */
    fun onReloadImage(message: ChatItem.MessageItem) {
        viewModelScope.launch { ReloadImageContinuation(message, this@ChatViewModel) }
    }

    /** Sends a failed outgoing message again. */
    fun onResendMessage(message: ChatItem.MessageItem.OutgoingMessage) {
        viewModelScope.launch { ResendMessageCoroutine(this@ChatViewModel, message)() }
    }
}
