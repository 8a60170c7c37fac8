/*
 * Runs a new-message screen: it holds the recipient the user typed or picked, searches contacts
 * while the search is shown, and runs a chain of checks before a message goes out. onSendMessage
 * stores the draft and checks the user status, then proceedAsUsual marks sending, finds the
 * selected sender number, and may branch to the free-number or subscription check. Otherwise the
 * recipient is parsed, checked against the whitelist and checked for credit balance, and then the
 * chat opens with the message pending. sendingFlagState is set at the start of the chain, and the
 * branches that stop it call unlockSending. draft and senderNumber hold what the dialogs need to
 * resend a message later.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.core.ui.model.InvalidNewMessagePhoneNumberAlertMessageUi
import com.belrelix.second.phone.core.ui.model.NumbersLimitAlertMessageUi
import com.belrelix.second.phone.core.ui.navigation.NewMessageData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import android.os.Bundle
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import navigation.NavigationToSubscriptionFactory as NumberPurchaseNavigation
import timber.log.Timber
import unnamed.ChatOrigin as MessageSource
import unnamed.ExpiryState as UserStatus
import unnamed.MessageStore as CreditBalanceChecker
import unnamed.NumberRepository as NumbersRepository
import unnamed.SubscriptionCheckInteractor as NumberStateRepository
import unnamed.SubscriptionLocalDataSource as UserStatusRepository

/**
 * newMessageData may be null; in that case the message source in proceedAsUsual always resolves to
 * HISTORY.
 */
class NewMessageViewModel(
    internal val newMessageData: NewMessageData?,
    private val messageSender: MessageSender,
    private val numbersRepository: NumbersRepository,
    internal val contactRepository: ContactRepository,
    private val creditBalanceChecker: CreditBalanceChecker,
    private val contactNameFormatter: ContactNameFormatter,
    private val phoneNumberValidator: PhoneNumberValidator,
    private val numberStateRepository: NumberStateRepository,
    private val numberPurchaseNavigation: NumberPurchaseNavigation,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val userStatusRepository: UserStatusRepository,
    private val verificationDialogNavigation: VerificationDialogNavigation,
    private val freeNumberStatusChecker: FreeNumberStatusChecker,
    private val whitelistApi: WhitelistApi,
    private val verificationNavigator: VerificationNavigator,
) : BaseViewModel() {

    /**
     * The last draft passed to onSendMessage. onNumberAlertConfirmed and the "result_ok" dialog
     * answer resend it with afterNumberReview true. Until a first send it is null, and those calls
     * do nothing.
     */
    private var draft: MessageDraft? = null
    /**
     * Written only by the onSuccess of checkSubscription when a number is Available, and never
     * cleared. The "result_ok" dialog answer resends the draft only when it is non-null.
     */
    private var senderNumber: String? = null

    /**
     * Search results. They are emptied whenever the search is hidden.
     */
    private val _contacts = MutableStateFlow<List<FullContactInfo>>(emptyList())
    val contacts: StateFlow<List<FullContactInfo>> = _contacts.asStateFlow()

    /**
     * Replays the last typed text, so the combine in init receives a query even when it starts
     * collecting after the emit.
     */
    private val searchQuery = MutableSharedFlow<String>(replay = 1)

    /**
     * tryEmit into a replay buffer never suspends, so this seeds Empty at once. Because of that
     * seed, first() on this flow returns without waiting.
     */
    internal val recipientInput = MutableSharedFlow<SearchInput>(replay = 1).also {
        it.tryEmit(SearchInput.Empty)
    }

    /**
     * Loaded once when the view model is created; the list is replayed, so the screen, which
     * subscribes once its view is started, still receives it.
     */
    val recentContacts: SharedFlow<List<FullContactInfo>> =
        flow { emit(contactRepository.getRecentContacts()) }
            .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Starts true: the search is shown until a contact is chosen or the message is being written.
     */
    private val contactsSearchStateFlow = MutableStateFlow(true)
    val isContactsSearchVisible: StateFlow<Boolean> = contactsSearchStateFlow.asStateFlow()

    /**
     * Emits only after both flows have a value, and again whenever either one changes.
     */
    val recipientWithSender = combine(recipientInput, numbersRepository.observeSelected()) { input, sender ->
        input to sender
    }

    val isRecipientEmpty = recipientInput.mapLatest { it is SearchInput.Empty }

    /**
     * Set to true at the start of proceedAsUsual. Every stop branch sets it back through
     * unlockSending.
     */
    private val sendingFlagState = MutableStateFlow(false)
    val isSending: StateFlow<Boolean> = sendingFlagState.asStateFlow()

    /**
     * Stays false until the remote config read in init below.
     */
    private val freeNumberEnabledState = MutableStateFlow(false)
    val isFreeNumberEnabled: StateFlow<Boolean> = freeNumberEnabledState.asStateFlow()

    /**
     * Toggling visibility re-runs the combine with the last query, so the results come back when
     * the search shows again. Because of the debounce, texts typed within 300 ms of each other
     * trigger one search, for the last text only. Searches run one after another in onEach.
     */
    init {
        // Contact search only runs while the search is visible
        combine(
            contactsSearchStateFlow,
            searchQuery.debounce(SEARCH_DEBOUNCE).distinctUntilChanged()
        ) { isVisible, query ->
            if (isVisible) query else null
        }.onEach { query ->
            _contacts.value = if (query == null) emptyList() else contactRepository.search(query)
        }.launchIn(viewModelScope)

        // Gives the combine its first query, so the search runs with "" before anything is typed.
        viewModelScope.launch {
            searchQuery.emit("")
        }
        viewModelScope.launch {
            // Only the screen reads this state. proceedAsUsual reads the config again each time it
            // needs it.
            freeNumberEnabledState.value = remoteConfigRepository.freeNumberConfig().isEnabled()
        }
    }

    val messageEvents: MessageEvents = createMessageEvents()

    /** The text the message field starts with: the message handed to the screen, if any. */
    val messageText: Flow<String> = flow { emitDefaultMessage(this) }

    /**
     * Runs after the earlier init block and after messageEvents and messageText have been set up,
     * since property initializers and init blocks run in source order.
     */
    init {
        // A recipient handed to the screen is filled in as if typed.
        NewMessageInitializer(this)()
        // The free-number dialog that the free-number check asks with.
        freeNumberStatusChecker.navigation.onEach { navigate(it) }.launchIn(viewModelScope)
    }

    private fun log(message: String) {
        // Timber.tag applies only to the next log call, so it has to be set before each one.
        Timber.tag(MESSAGE_SEND_TIMBER_TAG)
        Timber.d(message)
    }

    private fun logError(message: String, throwable: Throwable) {
        Timber.tag(MESSAGE_SEND_TIMBER_TAG)
        Timber.e(throwable, message)
    }

    /**
     * Every branch that ends a send attempt without opening the chat calls this, so isSending
     * returns to false.
     */
    private suspend fun unlockSending() {
        sendingFlagState.emit(false)
    }

    fun onSendMessage(message: MessageDraft, afterNumberReview: Boolean) {
        draft = message
        viewModelScope.launch {
            log("onSendMessage: checkUserStatus start afterAlert=$afterNumberReview")
            userStatusRepository.checkUserStatus { status ->
                log("onSendMessage: checkUserStatus result=$status")
                // Verification flags per status: REQUIRED shows registration only;
                // VALIDATION_ERROR shows nothing extra; BOT_ACTIVITY_DENIED shows registration and
                // linking; FRAUD shows registration and requires a subscription. The sending flag
                // has not been set yet in these branches.
                when (status) {
                    UserStatus.VERIFICATION_REQUIRED -> {
                        log("onSendMessage: blocked user, navigating to verification")
                        navigate(
                            verificationDialogNavigation.createDirection(
                                isShowRegistrationAction = true,
                                isShowLinkingAction = false,
                                isSubscriptionRequired = false,
                            )
                        )
                    }

                    UserStatus.VERIFICATION_VALIDATION_ERROR -> {
                        log("onSendMessage: reblocked user, navigating to verification")
                        navigate(
                            verificationDialogNavigation.createDirection(
                                isShowRegistrationAction = false,
                                isShowLinkingAction = false,
                                isSubscriptionRequired = false,
                            )
                        )
                    }

                    UserStatus.VERIFICATION_BOT_ACTIVITY_DENIED -> {
                        log("onSendMessage: bot activity user, navigating to verification")
                        navigate(
                            verificationDialogNavigation.createDirection(
                                isShowRegistrationAction = true,
                                isShowLinkingAction = true,
                                isSubscriptionRequired = false,
                            )
                        )
                    }

                    UserStatus.VERIFICATION_FRAUD -> {
                        log("onSendMessage: fraud user, navigating to verification")
                        navigate(
                            verificationDialogNavigation.createDirection(
                                isShowRegistrationAction = true,
                                isShowLinkingAction = false,
                                isSubscriptionRequired = true,
                            )
                        )
                    }

                    else -> {
                        // Every other status value continues the send.
                        proceedAsUsual(message, afterNumberReview)
                    }
                }
            }
        }
    }

    /**
     * The screen is left; a message not sent yet is not kept.
     */
    fun onBackPressed() {
        navigateBack()
    }

    /**
     * The base class's back handling goes through the same path as the back button.
     */
    override fun goBack() = onBackPressed()

    /**
     * Unlocks sending before showing the invalid-number alert. It launches its own coroutine, so
     * the caller does not wait for the alert.
     */
    private fun showWrongNumberError() {
        viewModelScope.launch {
            unlockSending()
            showAlert(InvalidNewMessagePhoneNumberAlertMessageUi)
        }
    }

    /**
     * onSuccess runs only when the balance check returns true. On false, sending is unlocked and
     * no alert is shown from here.
     */
    private suspend fun checkCreditBalance(
        sender: String,
        recipientNumber: String,
        onSuccess: suspend () -> Unit,
    ) {
        log("checkCreditBalance: start sender=$sender, receiver=$recipientNumber")
        val success = creditBalanceChecker.hasEnoughBalance(
            sender,
            recipientNumber,
            false
        )
        if (success) {
            log("checkCreditBalance: success")
            onSuccess()
        } else {
            log("checkCreditBalance: failed, unlocking sending")
            unlockSending()
        }
    }

    /**
     * Maps the whitelist answer. Cancelled only unlocks sending. Rejected shows the wrong-number
     * alert. A KeyValueError failure opens phone verification. Any other failure unlocks sending
     * and shows the error. Allowed passes the same number on to onSuccess.
     */
    private suspend fun checkRecipientPhoneNumberForWhitelist(
        phoneNumber: String,
        onSuccess: suspend (String) -> Unit,
    ) {
        log("checkRecipientPhoneNumberForWhitelist: api check start phoneNumber=$phoneNumber")
        when (val result = whitelistApi.check(phoneNumber)) {
            is WhitelistResult.Cancelled -> {
                log("checkRecipientPhoneNumberForWhitelist: result=Empty")
                unlockSending()
            }

            is WhitelistResult.Rejected -> {
                log("checkRecipientPhoneNumberForWhitelist: result=Invalid")
                showWrongNumberError()
            }

            is WhitelistResult.Failure -> {
                val error: Throwable = result.error
                when (error) {
                    is KeyValueError -> {
                        log("checkRecipientPhoneNumberForWhitelist: result=Whitelist, navigating to verification")
                        navigate(
                            verificationNavigator.createPhoneNumberDirection(
                                isFromBusiness = false,
                                isFromWhitelist = true
                            )
                        )
                    }

                    else -> {
                        logError("checkRecipientPhoneNumberForWhitelist: result=Error", error)
                        unlockSending()
                        showError(error)
                    }
                }
            }

            is WhitelistResult.Allowed -> {
                log("checkRecipientPhoneNumberForWhitelist: result=Correct")
                onSuccess(phoneNumber)
            }
        }
    }

    /**
     * The Available branch does not unlock sending; what happens next is left to onSuccess.
     */
    private suspend fun checkSubscription(
        onSuccess: suspend (String) -> Unit,
    ) {
        val source = SubscriptionSource.ADD_SMS
        log("checkSubscription: start source=$source")
        // No subscription, a locked number and no active number open a purchase or alert screen
        // and unlock sending; an available number hands its phone number to onSuccess.
        when (val state = numberStateRepository.check()) {
            is SubscriptionCheckResult.NoSubscription -> {
                log("checkSubscription: result=Empty, source=$source")
                navigate(numberPurchaseNavigation.create(SubscriptionParams(source)))
                unlockSending()
            }

            is SubscriptionCheckResult.LockedNumber -> {
                log("checkSubscription: result=Locked, source=$source, tariffGroupId=${state.tariffGroupId}")
                navigate(
                    numberPurchaseNavigation.createSubscriptionDirection(
                        source,
                        ScreenKind.LOCKED_NUMBER,
                        state.tariffGroupId,
                    )
                )
                unlockSending()
            }

            is SubscriptionCheckResult.NoActiveNumber -> {
                log("checkSubscription: result=Expired, source=$source, activeOrLockedNumbers=${state.numbers.size}")
                // For example, with two numbers in the list the limit alert is shown, while with
                // an empty list the new-number screen opens.
                if (state.numbers.isNotEmpty()) {
                    navigate(
                        NavEvent.ShowAlertMessage(NumbersLimitAlertMessageUi.instance)
                    )
                } else {
                    navigate(numberPurchaseNavigation.createNumberPurposeDirection(source, ScreenKind.NEW_NUMBER))
                }
                unlockSending()
            }

            is SubscriptionCheckResult.Available -> {
                log("checkSubscription: result=Subscribed, source=$source, phoneNumber=${state.number.phoneNumber}")
                onSuccess(state.number.phoneNumber)
            }
        }
    }

    /**
     * The steps run in this order: the flag is set, the image URL is taken only from an ImagePath,
     * the text is trimmed, and the sender is resolved.
     */
    private suspend fun proceedAsUsual(message: MessageDraft, afterNumberReview: Boolean) {
        log(
            "proceedAsUsual: start afterAlert=$afterNumberReview, hasText=${!message.text.isBlank()}, hasImage=${message.image is ImageUi.ImagePath}"
        )
        sendingFlagState.emit(true)
        val url = (message.image as? ImageUi.ImagePath)?.url
        val messageText = message.text.trim()
        // Takes the first selected number from the flow. The result is null if the flow emits null
        // or completes without emitting.
        val sender = numbersRepository.observeSelected().firstOrNull()
        // No sender and free numbers off: sending is unlocked and a subscription check runs in a
        // new coroutine. That check only stores an available number in senderNumber; this call
        // sends nothing.
        if (sender == null && !remoteConfigRepository.freeNumberConfig().isEnabled()) {
            log("proceedAsUsual: sender missing and free number disabled, opening buy number flow")
            unlockSending()
            viewModelScope.launch {
                checkSubscription { phoneNumber -> senderNumber = phoneNumber }
            }
            return
        }

        // For example, a free sender with afterNumberReview false goes to the free-number check,
        // while the same sender after the review goes on to send. A null sender with the config on
        // also goes to the check. freeNumberEnabled is used only in the log.
        val isSenderFree = sender != null && sender.isFree && !afterNumberReview
        val isSenderNullWithFreeNumber = sender == null && remoteConfigRepository.freeNumberConfig().isEnabled()
        val freeNumberEnabled = remoteConfigRepository.freeNumberConfig().isEnabled()
        log(
            "proceedAsUsual: sender resolved sender=${sender?.phoneNumber}, isFree=${sender?.isFree}" +
                ", isActive=${sender?.isActive}, freeNumberEnabled=$freeNumberEnabled" +
                ", isSenderFree=$isSenderFree, isSenderNullWithFreeNumber=$isSenderNullWithFreeNumber"
        )
        if (isSenderFree || isSenderNullWithFreeNumber) {
            log("proceedAsUsual: checking free number status before sending")
            // This call sends nothing. The block it passes stores any available number in
            // senderNumber, which the "result_ok" answer then uses to resend the draft.
            freeNumberStatusChecker.check {
                checkSubscription { phoneNumber -> senderNumber = phoneNumber }
            }
            return
        }

        // Only typed recipients are tracked here; a chosen contact is tracked in
        // handleContactSelected.
        if (recipientInput.firstOrNull() is SearchInput.RawInput) {
            log("proceedAsUsual: tracking raw recipient analytics")
            analytics.track(ChatEvent.AddRecipient(ChatEvent.AddRecipient.Source.KEYPAD))
        }

        // Popup and not a contact gives POPUP; popup and a contact gives POPUP_CONTACT; not a
        // popup and a contact gives CONTACTS. Anything else, including null newMessageData or
        // typed input from outside a popup, gives HISTORY.
        val source = when {
            newMessageData?.isFromPopup == true && recipientInput.firstOrNull() !is SearchInput.Contact ->
                MessageSource.POPUP

            newMessageData?.isFromPopup == true && recipientInput.firstOrNull() is SearchInput.Contact ->
                MessageSource.POPUP_CONTACT

            newMessageData?.isFromPopup == false && recipientInput.firstOrNull() is SearchInput.Contact ->
                MessageSource.CONTACTS

            else -> MessageSource.HISTORY
        }

        // Each check calls the next only on success, so the chat opens only after the recipient,
        // whitelist and balance checks all pass.
        if (sender != null) {
            log("proceedAsUsual: checking recipient input")
            checkRecipient { recipientNumber ->
                checkRecipientPhoneNumberForWhitelist(recipientNumber) { number ->
                    checkCreditBalance(sender.phoneNumber, number) {
                        // The chat sends the message it finds pending for its two numbers.
                        messageSender.setPendingMessage(sender, number, messageText, url)
                        // Sending is unlocked before navigating, because the chat screen replaces
                        // this one.
                        unlockSending()
                        navigate(
                            NavEvent.NavigateTo(
                                R.id.action_global_to_chatFragment,
                                ChatFragment.newInstance(sender.phoneNumber, number, source),
                                R.id.newMessageFragment,
                                true,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * An empty input becomes "", and any letter rejects it at once; for example "Anna 12" shows
     * the wrong-number alert. Otherwise the digits are parsed, a parse without a country code
     * shows the invalid alert, and a valid number is passed on in its formatted, digits-only form.
     */
    private suspend fun checkRecipient(onValidRecipient: suspend (String) -> Unit) {
        val rawRecipient = getRecipientFromInput() ?: ""
        log("checkRecipient: start rawRecipient=$rawRecipient")

        if (rawRecipient.any { it.isLetter() }) {
            log("checkRecipient: invalid, contains letters")

            this.showWrongNumberError()
            return
        }

        val parsed = phoneNumberValidator.parse(rawRecipient.stripNonDigits(), false)
        val targetNumber = phoneNumberFormatter.format(parsed.toString(), true).stripNonDigits()

        // The country code is null when parse gives null or the parsed value has no dialCode.
        if (parsed.countryCode == null) {
            log("checkRecipient: invalid country code parsed=$parsed")

            viewModelScope.launch {
                unlockSending()
                showAlert(InvalidNewMessagePhoneNumberAlertMessageUi)
            }
        } else if (phoneNumberFormatter.isValid(parsed.toString())) {
            log("checkRecipient: success formattedNumber=$targetNumber")
            onValidRecipient(targetNumber)
        } else {
            log("checkRecipient: invalid phone number parsed=$parsed")
            showWrongNumberError()
        }
    }

    /**
     * A chosen contact yields its number, not the name shown in the field.
     */
    private suspend fun getRecipientFromInput(): String? {
        return when (val input = recipientInput.first()) {
            is SearchInput.Empty -> null
            is SearchInput.RawInput -> input.text
            is SearchInput.Contact -> input.number
        }
    }

    /**
     * Hides the search before the contact is set. With targetNumber null the contact's first
     * number is used, so first() throws if the contact has no numbers.
     */
    suspend fun handleContactSelected(
        contact: FullContactInfo,
        targetNumber: String?,
    ) {
        contactsSearchStateFlow.emit(false)

        val contactNumberText = targetNumber ?: contact.numbers.first()

        val formattedNumber = contactNameFormatter.format(
            contactNumberText,
            contact.firstName,
            contact.lastName,
        )

        val contactInfo = SearchInput.Contact(
            contact.id,
            contactNumberText,
            formattedNumber,
        )

        recipientInput.emit(contactInfo)

        analytics.track(
            ChatEvent.AddRecipient(
                if (contact.isAppContact) ChatEvent.AddRecipient.Source.APP_CONTACTS
                else ChatEvent.AddRecipient.Source.PHONE_CONTACTS
            )
        )
    }

    /** The contact picker answers under contactResult, the details screen under contactDetailsResult. */
    val contactResult = ScreenResult(ChooseContactKeys.RESULT)
    val contactDetailsResult = ScreenResult(ContactDetailsResultKey.RESULT)

    /** One contact choice at a time: overlapping taps neither navigate nor choose twice. */
    val chooseContactMutex = Mutex()

    /**
     * A new holder per view model, so events from one screen are not seen by another.
     */
    private fun createMessageEvents(): MessageEvents = MessageEvents()

    fun sendEvent(event: NewMessageEvent) {
        // With no subscribers the event is dropped. With subscribers, one event can wait in the
        // buffer, and when that slot is full tryEmit returns false, which is ignored here.
        messageEvents.events.tryEmit(event)
    }

    /** The recipient field got or lost the focus: the contact search shows while it is being typed. */
    fun onEditFocusChanged(hasFocus: Boolean) {
        // Losing the focus leaves the search as it is, and gaining it does not reopen the search
        // over a chosen contact.
        if (hasFocus && recipientInput.replayCache.lastOrNull() !is SearchInput.Contact) contactsSearchStateFlow.value = true
    }

    /** The recipient as typed: a number, or the start of a contact's name or number to search for. */
    fun onNumberUpdate(text: String?) {
        // Null text is treated as "".
        val typed = text.orEmpty()
        val current = recipientInput.replayCache.lastOrNull()
        // The chosen contact's name shown in the field is not a new input.
        if (current is SearchInput.Contact && current.name == typed) return
        contactsSearchStateFlow.value = true
        viewModelScope.launch {
            // A blank text such as "  " clears the recipient to Empty, but the query still
            // receives the text as typed. The recipient is emitted before the query.
            recipientInput.emit(if (typed.isBlank()) SearchInput.Empty else SearchInput.RawInput(typed))
            searchQuery.emit(typed)
        }
    }

    /** The add button of the recipient field opens the contact picker. */
    fun onAddContact() {
        // Opens the contact picker, whose answer comes back under contactResult.
        navigate(NavEvent.NavigateTo(R.id.action_global_to_chooseContactFragment))
    }

    /** Writing the message hides the contact search. */
    fun onStartEditingMessage() {
        // With the search hidden, the combine in init empties the results.
        contactsSearchStateFlow.value = false
    }

    /** The recipient as the field shows it: a contact's name or the typed number. */
    val recipientText: Flow<String> = recipientInput.map { it.getText() }

    /**
     * Sets the chosen contact as recipient; nothing is sent here.
     */
    suspend fun onContactChosen(contact: FullContactInfo, number: String?) = handleContactSelected(contact, number)

    /**
     * Like onContactChosen, this only sets the recipient, with the number given.
     */
    suspend fun sendMessageTo(contact: FullContactInfo, phoneNumber: String) = handleContactSelected(contact, phoneNumber)

    /**
     * The free-number dialog's answer: OK takes the free number, and the message goes out from it
     * once the subscription check passed it; negative gets a number first; a close sends nothing.
     */
    fun onFreeNumberDialogResult(status: String) {
        // "result_ok" marks the free number as taken and resends only if a subscription check has
        // stored a sender. "result_negative" runs the subscription check and then unlocks sending,
        // even when a number was Available. Any other answer only unlocks.
        when (status) {
            "result_ok" -> viewModelScope.launch {
                freeNumberStatusChecker.onFreeNumberTaken()
                if (senderNumber != null) draft?.let { onSendMessage(it, true) }
            }
            "result_negative" -> viewModelScope.launch {
                checkSubscription { phoneNumber -> senderNumber = phoneNumber }
                unlockSending()
            }
            else -> viewModelScope.launch { unlockSending() }
        }
    }

    /** An alert about the sending number was accepted: the message is sent after the number review. */
    fun onNumberAlertConfirmed() {
        // Does nothing when no message has been sent from this screen yet.
        draft?.let { onSendMessage(it, true) }
    }

    /** The invalid-number alert, named by its class as the screen names it. */
    private fun showAlert(alert: InvalidNewMessagePhoneNumberAlertMessageUi.Companion) = showAlert(alert.instance)

    companion object {
        // The Timber tag for every log line of the send chain.
        private const val MESSAGE_SEND_TIMBER_TAG = "SmsSendFlow"

        // Milliseconds the search query must stay unchanged before it is searched.
        private const val SEARCH_DEBOUNCE = 300L
    }
}

/** The screen's one-off events (navigation that the screen carries out). */
class MessageEvents {
    /**
     * No replay and one extra buffer slot, so a late subscriber never sees past events.
     */
    internal val events = MutableSharedFlow<NewMessageEvent>(extraBufferCapacity = 1)
    /**
     * A read-only view of events.
     */
    val flow: SharedFlow<NewMessageEvent> get() = events
}

sealed class NewMessageEvent {
    /**
     * A navigation request: destination id, optional arguments, an optional destination to pop up
     * to, and whether that destination is popped too.
     */
    data class Navigate(val destinationId: Int, val args: Bundle?, val popUpToId: Int?, val inclusive: Boolean) : NewMessageEvent()
}

/** A screen result that a screen waits for under [request]. */
class ScreenResult<T>(val request: ScreenKey<T>)

/**
 * These private extensions give the other types' members the names this file uses, and only this
 * file can see them.
 */
private val UserPhoneNumber.phoneNumber: String get() = number
private val NewMessageData.isFromPopup: Boolean get() = fromPopup
private val UserPhoneNumber.isFree: Boolean get() = isFreeTariff
private val FullContactInfo.numbers: List<String> get() = phoneNumbers
private val FullContactInfo.isAppContact: Boolean get() = isRemoteContact
private val PhoneNumberInput?.countryCode: Int? get() = this?.dialCode
private fun RemoteConfigRepository.freeNumberConfig(): FreeNumberAbTest = freeNumberAbTest
private fun FreeNumberAbTest.isEnabled(): Boolean = isGroupBOrC
private val SearchInput.RawInput.text: String get() = numberFraction
private val SubscriptionCheckResult.LockedNumber.tariffGroupId: Int get() = lockedNumber
private val SubscriptionCheckResult.Available.number: UserPhoneNumber get() = contact
/**
 * Passes the block to runInTransaction, which gives it the status in onSendMessage.
 */
private suspend fun UserStatusRepository.checkUserStatus(block: suspend (UserStatus) -> Unit) = runInTransaction(block)
