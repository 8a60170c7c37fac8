/*
 * The view model behind a contact details screen. It picks one of two strategies from the ordinal
 * of args.source, exposes the contact whose id matches args.contactId as a flow, and turns row
 * actions into calls, messages or a result handed back to the previous screen. In the info
 * strategy a call runs as a nested chain: the number is formatted and stripped, then
 * selectCallNumber checks the subscription and supplies the user's number, then validateNumber
 * checks the contact's number, then checkCallPermission gates the call, and only then does the
 * call screen open. pendingCall keeps the last requested number so that alert actions and a bought
 * subscription can retry it. The contact-id strategy skips all of this and returns a
 * ContactDetailsResult for every action.
 */
package com.belrelix.second.phone.feature.contact.ui.details

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.InvalidPhoneNumberAlertMessageUi
import com.belrelix.second.phone.core.ui.model.NumbersLimitAlertMessageUi
import com.belrelix.second.phone.core.ui.navigation.ContactDetailsResult
import com.belrelix.second.phone.core.ui.navigation.NewMessageData
import com.belrelix.second.phone.feature.call.ui.activity.CallActivity
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment
import com.belrelix.second.phone.feature.subscription.ui.sn.SnDynamicSubscriptionFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.ChatOrigin as ChatSource
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import com.belrelix.second.phone.core.ui.navigation.BuySubscriptionResult
import navigation.NavigationToSubscriptionFactory
import unnamed.BuySubscriptionHandler
import unnamed.BuySubscriptionResultKey
import unnamed.ContactDetailsResultKey
import unnamed.ContactDetailsUi
import unnamed.ContactDetailsFlow
import unnamed.deleteContact
import unnamed.ContactNameFormatter
import unnamed.ContactRepository
import unnamed.ItemModel
import unnamed.NavEvent
import unnamed.NavEvent.NavigateTo
import unnamed.PhoneNumberFormatter
import unnamed.ScreenKey
import unnamed.ScreenKind
import unnamed.SubscriptionCheckResult
import unnamed.numbers
import unnamed.SubscriptionParams
import unnamed.SubscriptionSource as NumberPurchaseSource
import unnamed.ScreenKind as NumberPurchaseReason
import unnamed.NumberRepository as CallRepository
import unnamed.SubscriptionCheckInteractor as CallUseCase
import unnamed.MessageStore as CallActivityPermissionChecker

class ContactDetailsViewModel(
    val args: ContactDetailsArgs,
    internal val contactRepository: ContactRepository,
    private val callRepository: CallRepository,
    private val callUseCase: CallUseCase,
    internal val phoneNumberFormatter: PhoneNumberFormatter,
    private val permissionChecker: CallActivityPermissionChecker,
    internal val nameFormatter: ContactNameFormatter,
    private val navigationToSubscriptionFactory: NavigationToSubscriptionFactory,
) : BaseViewModel() {
    /**
     * Written as a side effect each time details emits, so it holds the last item a collector
     * received; it stays null until details has been collected at least once.
     */
    var viewState: ContactDetailsUi? = null

    // The first two sources open the screen for a known contact id, the remaining ones for info details
    val strategy: DetailsStrategy = when (args.source.ordinal) {
        0, 1 -> ContactIdDetailsStrategy(args.contactId)
        // Ordinals 2 to 4 share one strategy, and any ordinal above 4 reaches the else branch and
        // throws while the view model is being constructed, so a new source needs its own branch
        // here.
        2, 3, 4 -> InfoDetailsStrategy()
        else -> throw NoWhenBranchMatchedException()
    }
    /**
     * Computed once from the chosen strategy, so it is true only for InfoDetailsStrategy.
     */
    val isBusinessFlow: Boolean = strategy.isFromBusiness()

    /**
     * Starts eagerly in viewModelScope with null as its first value, so readers see null until the
     * repository's first emission; it keeps collecting for the view model's whole lifetime.
     */
    val uiState = callRepository.observeState().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The full contact list is narrowed to the entry whose id equals args.contactId, or null when
     * none matches, and passed with this view model to ContactDetailsFlow. The flow is cold, so
     * each new collector starts observeAll again.
     */
    val details: Flow<ContactDetailsUi> = ContactDetailsFlow(
        contactRepository.observeAll().map { all -> all.firstOrNull { it.id == args.contactId } },
        this,
    ).map { item ->
        viewState = item
        item
    }

    internal val loadingFlag = MutableStateFlow(false)
    /**
     * Starts false; the read-only view means only code in this module can change the flag, through
     * loadingFlag.
     */
    val loadingState: StateFlow<Boolean> = loadingFlag.asStateFlow()

    /**
     * The number in international form (a number without "+" is read as starting with its country
     * code) before any normalization, so callers get a number with its country code.
     */
    private suspend fun resolvePhoneNumber(phone: String): String {
        return phoneNumberFormatter.formatSuspend(phone, true)
    }

    private suspend fun checkCallPermission(number: String, phone: String, onAllowed: suspend () -> Unit) {
        // A false answer ends the chain silently: no alert or navigation follows, so the call
        // screen simply does not open. The check receives both the user's number and the contact's
        // raw phone.
        if (!permissionChecker.checkCallPermission(number, phone)) {
            return
        }
        onAllowed()
    }

    private suspend fun validateNumber(phone: String, onValid: suspend () -> Unit) {
        // A number that can't be a phone number shows the alert; only a valid one continues the chain.
        if (!phoneNumberFormatter.contains(phone)) {
            navigate(ShowAlert(InvalidPhoneNumberAlertMessageUi))
            return
        }
        onValid()
    }

    private suspend fun selectCallNumber(onSelected: suspend (String) -> Unit) {
        // Every branch below reports the same source, CONTACT_CALL, to the screens it opens.
        val source = NumberPurchaseSource.CONTACT_CALL
        // Only Available reaches onSelected. Every other result ends in a navigation or an alert.
        when (val result = callUseCase.check()) {
            is SubscriptionCheckResult.NoSubscription -> navigate(navigationToSubscriptionFactory.create(SubscriptionParams(source)))
            is SubscriptionCheckResult.LockedNumber -> {
                // A locked number sends the count of locked numbers, along with the LOCKED_NUMBER
                // reason, to the dynamic subscription screen.
                navigate(
                    NavigateTo(
                        R.id.action_global_to_snDynamicSubscriptionFragment,
                        SnDynamicSubscriptionFragment.createArguments(
                            source,
                            NumberPurchaseReason.LOCKED_NUMBER,
                            result.count
                        ),
                        null,
                        false
                    )
                )
            }
            is SubscriptionCheckResult.NoActiveNumber -> {
                // With two existing numbers, for example, the limit alert shows; with an empty
                // list the user goes to new number selection with the NEW_NUMBER reason.
                if (result.numbers.isNotEmpty()) {
                    navigate(ShowAlert(NumbersLimitAlertMessageUi))
                } else {
                    navigate(
                        NavigateTo(
                            R.id.action_global_to_new_number_selection,
                            NumberPurposeFragment.createArguments(source, NumberPurchaseReason.NEW_NUMBER, null),
                            null,
                            false
                        )
                    )
                }
            }
            is SubscriptionCheckResult.Available -> onSelected(result.phone.number)
        }
    }

    /**
     * Goes to the same destination and uses the same arguments as the empty NoActiveNumber branch.
     */
    fun navigateToNewNumber() {
        navigate(
            NavigateTo(
                R.id.action_global_to_new_number_selection,
                NumberPurposeFragment.createArguments(
                    NumberPurchaseSource.CONTACT_CALL,
                    NumberPurchaseReason.NEW_NUMBER,
                    null
                ),
                null,
                false
            )
        )
    }

    /** What the screen shows: the contact's name and its numbers. */
    val state: Flow<ContactDetailsUi> get() = details

    /** The subscription screen's answer comes back under this key. */
    val buySubscription = BuySubscriptionHandler(BuySubscriptionResultKey)

    /** The number whose call waits for a number or a subscription to be bought. */
    private var pendingCall: String? = null

    /** A row's main action: a call in the info flow, the number handed back in a picker. */
    fun openNumber(item: ItemModel) = strategy.onCallClick(item.rawPhoneNumber)

    fun callNumber(item: ItemModel) {
        // The number is stored before the strategy runs, so the alert actions and a bought
        // subscription can retry it. Nothing here clears it, so a later retry reuses the last
        // number requested.
        pendingCall = item.rawPhoneNumber
        strategy.onNewCall(item.rawPhoneNumber)
    }

    /**
     * In the info flow this opens a message screen; in the contact-id flow it returns the same
     * result as a call would.
     */
    fun onNumberSelected(item: ItemModel) = strategy.onNewMessage(item.rawPhoneNumber)

    /** A subscription was bought on the way to a call: the call goes on. */
    fun onBuySubscriptionResult(result: BuySubscriptionResult) {
        // Only a completed purchase retries the call; any other result leaves pendingCall waiting.
        if (result.isSubscriptionPurchased) onGeneralAlertAction()
    }

    /** The alert before a call was accepted: the waiting call is tried again. */
    fun onGeneralAlertAction() {
        // Does nothing when no call has been requested yet.
        pendingCall?.let { strategy.onNewCall(it) }
    }

    fun onHasActiveNumberAlertAction() = navigateToNewNumber()

    fun onHasLockedNumberAlertAction() {
        // The subscription check runs here first, and then onNewCall runs selectCallNumber again
        // in the info flow, so a successful retry makes the check twice.
        viewModelScope.launch { selectCallNumber { pendingCall?.let { strategy.onNewCall(it) } } }
    }

    fun onDeleteContactConfirmed() {
        viewModelScope.launch { deleteContact() }
    }

    fun returnToPrevScreen() = navigateBack()

    /**
     * Hands the result back to the caller through navigateWithParcelable under the given key.
     */
    private fun setResult(key: ScreenKey<ContactDetailsResult>, result: ContactDetailsResult) =
        navigateWithParcelable(key, result)

    /**
     * Chosen once at construction, so every row action goes through the same implementation for
     * the view model's lifetime.
     */
    interface DetailsStrategy {
        fun isFromBusiness(): Boolean

        fun onCallClick(phone: String)

        fun onNewCall(phone: String)

        fun onNewMessage(phone: String)
    }

    inner class InfoDetailsStrategy : DetailsStrategy {
        override fun isFromBusiness(): Boolean = true

        override fun onCallClick(phone: String) {
            // Identical to onNewCall, except that openNumber reaches it without setting
            // pendingCall, so alert retries cannot replay a call started this way.
            onNewCall(phone)
        }

        override fun onNewCall(phone: String) {
            viewModelScope.launch {
                // The formatted number is stripped to digits and '+', so "+1 (555) 123-4567"
                // becomes "+15551234567". The stripped form is what is validated and passed to the
                // call screen, while the raw phone goes to the permission check. Because
                // selectCallNumber is the outer step, the subscription check runs before the
                // validity check.
                val normalized = normalizePhone(resolvePhoneNumber(phone))
                selectCallNumber { number ->
                    validateNumber(normalized) {
                        checkCallPermission(number, phone) {
                            navigate(
                                NavigateTo(
                                    R.id.action_global_to_callActivity,
                                    CallActivity.createArguments(number, normalized),
                                    null,
                                    false
                                )
                            )
                        }
                    }
                }
            }
        }

        override fun onNewMessage(phone: String) {
            viewModelScope.launch {
                // Reads the selected number once with first() instead of collecting it. With no
                // number selected, the new-message screen opens with the stripped phone as
                // recipient.
                val activeNumber = callRepository.observeState().first()
                if (activeNumber == null) {
                    navigate(
                        NavigateTo(
                            R.id.action_global_to_newMessageFragment,
                            bundleOf("ARGS_MESSAGE" to NewMessageData(recipient = normalizePhone(phone))),
                        )
                    )
                    return@launch
                }
                // The stripped number is normalized, formatted again and stripped a second time.
                // The chat then opens between the user's number and this re-formatted contact
                // number, with the CONTACTS origin.
                val contact = phoneNumberFormatter.normalize(normalizePhone(phone), false)
                val formatted = normalizePhone(phoneNumberFormatter.format(contact.toString(), true))
                navigate(
                    NavigateTo(
                        R.id.action_global_to_chatFragment,
                        ChatFragment.createArguments(activeNumber.number, formatted, ChatSource.CONTACTS),
                    )
                )
            }
        }
    }

    inner class ContactIdDetailsStrategy(val contactId: Long) : DetailsStrategy {
        override fun isFromBusiness(): Boolean = false

        /**
         * All three actions in this strategy build the same ContactDetailsResult(contactId,
         * phone), so the receiving screen cannot tell a call from a message.
         */
        override fun onCallClick(phone: String) {
            val result = ContactDetailsResult(contactId, phone)
            setResult(ContactDetailsResultKey.RESULT, result)
        }

        override fun onNewCall(phone: String) {
            val result = ContactDetailsResult(contactId, phone)
            setResult(ContactDetailsResultKey.RESULT, result)
        }

        override fun onNewMessage(phone: String) {
            val result = ContactDetailsResult(contactId, phone)
            setResult(ContactDetailsResultKey.RESULT, result)
        }
    }
}

/** The digits of a phone number, with its leading "+". */
private fun normalizePhone(phone: String): String = phone.filter { it.isDigit() || it == '+' }

/** The names this screen reads the repository, the check's results, the alerts and the chat's arguments under. */
private fun CallRepository.observeState() = observeSelected()
/**
 * Exposes lockedNumber under the name the subscription navigation uses.
 */
private val SubscriptionCheckResult.LockedNumber.count: Int get() = lockedNumber
private val SubscriptionCheckResult.Available.phone get() = contact
/**
 * The overload is chosen by the type of the companion object passed in, and each one wraps that
 * companion's instance in a ShowAlertMessage event.
 */
private fun ShowAlert(alert: NumbersLimitAlertMessageUi.Companion) = NavEvent.ShowAlertMessage(alert.instance)
private fun ShowAlert(alert: InvalidPhoneNumberAlertMessageUi.Companion) = NavEvent.ShowAlertMessage(alert.instance)
/**
 * Only renames newInstance, and keeps its argument order: the user's number, then the contact's
 * number, then the origin.
 */
private fun ChatFragment.Companion.createArguments(userNumber: String, contactNumber: String, source: ChatSource) =
    newInstance(userNumber, contactNumber, source)
