package com.belrelix.second.phone.feature.message.ui.chat

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.feature.message.ui.chat.ChatArgs
import unnamed.ChatContactInfo
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import androidx.core.os.bundleOf
import unnamed.SubscriptionCheckResult
import unnamed.PhoneNumberFormatter
import unnamed.TransferListener as AppReviewInteractor
import unnamed.MessageStore as CallsInteractor
import unnamed.MessageSender as MessagesInteractor
import unnamed.SubscriptionCheckInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.ConversationKey
import unnamed.MessagesRepository
import unnamed.ContactsRepository
import unnamed.Repository as UserProfileRepository
import navigation.NavigationToSubscriptionFactory
import unnamed.SubscriptionEntryPoint
import unnamed.SubscriptionOpenedBy
import unnamed.SubscriptionParams
import unnamed.ContactAvatar
import unnamed.ChatEvent
import unnamed.AiNote
import unnamed.AiNoteUi
import unnamed.AiNoteItem
import unnamed.AiNoteActionType
import unnamed.AiNotesEventType
import unnamed.DateFormatting
import com.belrelix.second.phone.core.ui.model.UiTexts
import java.time.Instant
import com.belrelix.second.phone.core.ui.model.DeleteMessageAlertMessageUi
import unnamed.NavEvent
import unnamed.AppUrlsProvider
import unnamed.UrlClickSuspend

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
    internal val appUrlsProvider: AppUrlsProvider,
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
    private val unreadCount get() = scrollDownRequestEvents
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
            val hidden = profile?.isHidden ?: false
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
                    if (lastAccessible is ChatItem.MessageItem.OutgoingMessage) {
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
            send(messagePrefill)
        }
    }

    /** Once messages of this chat have been read, the app may ask for a review. */
    private suspend fun hasNothing() {
        appReviewInteractor.requestReviewOnSmsIsRead()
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
                            entryPoint = SubscriptionEntryPoint.MESSAGES_CHAT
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
                                entryPoint = SubscriptionEntryPoint.MESSAGES_CHAT
                            )
                        )
                    )
                } else {
                    navigate(NavEvent.NavigateTo(R.id.action_global_to_new_number_selection, null, null, false))
                }
            }

            is SubscriptionCheckResult.LockedNumber -> {
                navigate(
                    navigationToSubscriptionFactory.create(
                        SubscriptionParams(
                            entryPoint = SubscriptionEntryPoint.MESSAGES_CHAT,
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

    /** The typed text is sent from the chat's number to the other party. */
    fun onSendMessage(text: String) {
        viewModelScope.launch { send(text) }
    }

    /**
     * Sends once the user has a number to send from and the credits allow it (else the
     * subscription or number screen opens); a failed send shows its error.
     */
    private suspend fun send(text: String) {
        checkSubscription {
            ensureCall(args.contactId, args.phoneNumber) {
                val sender = userProfileRepository.findNumberByPhone(args.contactId) ?: return@ensureCall
                messagesInteractor.sendMessage(sender, args.phoneNumber, listOf(text)).onFailure { showError(it) }
            }
        }
    }

    /** The list scrolled: the last fully shown item decides which unread messages are marked read. */
    fun onVisibleItemsChanged(firstVisible: Int, lastCompletelyVisible: Int) {
        scrollDownEvents.tryEmit(lastCompletelyVisible)
    }

    /** While the chat is shown, its new messages raise no notification. */
    fun onChatResumed() {
        messagesInteractor.setConversation(args.contactId, args.phoneNumber)
    }

    fun onChatPaused() {
        messagesInteractor.clearConversation()
    }

    /** The avatar of a number that is not in the contacts opens the new-contact screen for it. */
    fun onAvatarClick() {
        viewModelScope.launch {
            if (contactInfo.first().isUnsaved) navigate(NavEvent.OpenCreateContact(args.phoneNumber))
        }
    }

    /** The message whose menu asked to delete it, kept until the alert is answered. */
    private var messageToDelete: Long? = null

    fun onDeleteMessage(messageId: Long) {
        messageToDelete = messageId
        showAlert(DeleteMessageAlertMessageUi.instance)
    }

    fun onDeleteConfirmed() {
        val messageId = messageToDelete ?: return
        messageToDelete = null
        viewModelScope.launch { messagesInteractor.deleteMessage(messageId, args.contactId) }
    }

    /** The text of a message of this chat, for the clipboard. */
    suspend fun messageText(messageId: Long): String? =
        messagesRepository.observeConversation(ConversationKey(args.contactId, args.phoneNumber)).first()
            .firstOrNull { it.id == messageId }?.body

    /** An alert about the sending number was accepted: the numbers are checked again. */
    fun onNumberAlertConfirmed() {
        viewModelScope.launch { checkSubscription { } }
    }

    /** Keeps the calendar event made from an AI note with the note, so it is not added twice. */
    fun attachCalendarEvent(eventId: Long, noteId: Long) {
        viewModelScope.launch { messagesRepository.setAiNoteCalendarEvent(noteId, eventId) }
    }

    /** An AI note's number is called from the chat's number on the call screen. */
    fun onCallNumber(number: String) {
        navigate(
            NavEvent.NavigateTo(
                R.id.action_global_to_callActivity,
                // The arguments CallActivity.createArguments builds: the caller's and the recipient's number
                bundleOf("CallerArg" to args.contactId, "RecipientArg" to number),
                null,
                false
            )
        )
    }

    /** An AI note's contact opens the new-contact screen with its name and number filled in. */
    fun openAddContact(name: String, phone: String) {
        navigate(NavEvent.OpenCreateContact(phone, name))
    }

    /** The AI notes of the message [messageId] as the AI notes screen lists them: one unfolded summary. */
    fun aiNotes(messageId: Long): Flow<List<ChatItem>> =
        messagesRepository.observeConversation(ConversationKey(args.contactId, args.phoneNumber)).map { messages ->
            val message = messages.firstOrNull { it.id == messageId } ?: return@map emptyList()
            val date = UiTexts.fromString(DateFormatting.formatDate(Instant.ofEpochMilli(message.createdAt)))
            listOf(ChatItem.AiSummaryItem(date, ArrayList(message.aiNotes.map { it.toUi() }), true, message.id))
        }

    /**
     * A stored note as a row: its kind and each action found by the server's type or label; an
     * action the app does not offer is left out.
     */
    private fun AiNote.toUi(): AiNoteUi {
        val kind = AiNotesEventType.entries.firstOrNull { it.name.equals(type, ignoreCase = true) } ?: AiNotesEventType.INFO
        val items = actions.mapNotNull { action ->
            val offered = AiNoteActionType.entries.firstOrNull {
                it.name.equals(action.type, ignoreCase = true) || it.label.equals(action.label, ignoreCase = true)
            } ?: return@mapNotNull null
            AiNoteItem(action.id, offered, action.text, action.label, action.value, action.calendarEventId)
        }
        return AiNoteUi(id, type, value, kind, items, value)
    }

    /** The AI summaries whose notes are unfolded. */
    val openedAiSummaries = MutableStateFlow<Set<Long>>(emptySet())

    /** A tap on an AI summary is reported to analytics. */
    fun onAiNotesClick(id: Long) {
        analytics.track(ChatEvent.ViewAiNoteMessages)
    }

    /** Folds or unfolds the notes of an AI summary. */
    fun onAiNotesOpenClick(id: Long) {
        openedAiSummaries.value = openedAiSummaries.value.let { if (id in it) it - id else it + id }
    }

    // What the chat's helpers (resend, reload) read, under their names: the grouped items, the
    // scroll requests, the other party's number, the messages interactor and the user's numbers.
    val contactsStateFlow: StateFlow<List<ChatItem>> get() = groupedMessages
    val alertEvents: MutableSharedFlow<Int> get() = scrollDownRequestEvents
    val recipientNumber: String get() = args.phoneNumber
    internal val draftStorage: MessagesInteractor get() = messagesInteractor
    internal val repository: UserProfileRepository get() = userProfileRepository

    /** Runs [onSuccess] when the credits allow a message from [sender] to [recipient]. */
    suspend fun checkCreditBalance(sender: String, recipient: String, afterSms: Boolean, onSuccess: suspend () -> Unit) {
        if (callsInteractor.sendMessage(sender, recipient, afterSms) == true) onSuccess()
    }

    /** A link tapped in a message opens in the app's browser screen (UrlClickSuspend). */
    fun onUrlClick(url: String) {
        viewModelScope.launch { UrlClickSuspend(url, this@ChatViewModel).invoke() }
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
