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

class ContactDetailsViewModel(
    private val args: ContactDetailsArgs,
    private val contactRepository: ContactRepository,
    private val phoneNumberRepository: PhoneNumberRepository,
    private val callRepository: CallRepository,
    private val contactLookup: ContactLookup,
    private val numberUseCase: NumberUseCase,
    private val callUseCase: CallUseCase,
    private val numberValidator: NumberValidator,
    private val chatNavigationArgs: ChatNavigationArgs,
    private val purposeRepository: PurposeRepository,
    contactsNavigator: ContactsNavigator,
    private val messageRouter: MessageRouter,
    private val callRouter: CallActivityRouter,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val permissionChecker: CallActivityPermissionChecker,
    private val callerIdUseCase: CallerIdUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val resultSender: ResultSender,
    private val analytics: Analytics,
    private val navigator: VerificationUseCase,
    private val messageNavigator: MessageNavigator,
    private val verificationArgs: VerificationArgs
) : BaseViewModel() {
    var viewState: ItemModel? = null

    // The first two sources open the screen for a known contact id, the remaining ones for info details
    val strategy: DetailsStrategy = when (args.source.ordinal) {
        // These branches depend on the declaration order of the source enum, so reordering its
        // entries changes which strategy a source gets.
        0, 1 -> ContactIdDetailsStrategy(args.contactId)
        2, 3, 4 -> InfoDetailsStrategy()
        else -> throw NoWhenBranchMatchedException()
    }
    /**
     * Fixed at construction because the strategy never changes for the lifetime of the view model.
     */
    val isBusinessFlow: Boolean = strategy.isFromBusiness()

    /**
     * Eagerly starts collecting in viewModelScope right away, so the value is null until the
     * repository emits its first state.
     */
    val uiState = callRepository.observeState().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Cold flow, so every collector opens its own repository subscription. The map step caches the
     * latest item in viewState, which stays null until the first emission.
     */
    val details: Flow<ItemModel> = flow {
        emitAll(contactRepository.observeDetails(args))
    }.map { item ->
        viewState = item
        item
    }

    private val loadingFlag = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = loadingFlag.asStateFlow()

    /**
     * The country from numberUseCase is applied before any normalization, so callers get a number
     * with its country code.
     */
    private suspend fun resolvePhoneNumber(phone: String): String {
        val country = numberUseCase.getCountry()
        return applyCountryCode(country.code, phone)
    }

    /**
     * When the checker refuses, onAllowed is never run and nothing is navigated here.
     */
    private suspend fun checkCallPermission(number: String, phone: String, onAllowed: suspend () -> Unit) {
        if (!permissionChecker.check(number, phone, false)) {
            return
        }
        onAllowed()
    }

    private suspend fun validateNumber(phone: String, onValid: suspend () -> Unit) {
        // Skipped returns without calling onValid or navigating. Only Valid continues the chain.
        when (val result = numberValidator.validate(phone)) {
            is ValidationResult.Skipped -> return
            is ValidationResult.Invalid -> navigate(ShowAlert(InvalidPhoneNumberAlertMessageUi))
            is ValidationResult.Error -> {
                val error = result.error
                // A verification requirement opens the verification flow instead of a generic
                // error.
                if (error is VerificationRequiredException) {
                    navigate(
                        NavigateTo(
                            R.id.global_to_verification,
                            bundleOf("args_from_business" to false, "args_from_whitelist" to true),
                            null,
                            false
                        )
                    )
                } else {
                    navigate(ShowError(error))
                }
            }
            is ValidationResult.Valid -> onValid()
        }
    }

    private suspend fun selectCallNumber(onSelected: suspend (String) -> Unit) {
        val source = NumberPurchaseSource.CONTACT_CALL
        // Only Active and Selected reach onSelected. Every other result ends in a navigation or an
        // alert.
        when (val result = callUseCase.selectNumber()) {
            is CallNumberResult.NoNumber -> navigateToNewNumber()
            is CallNumberResult.Locked -> {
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
            is CallNumberResult.NeedsNumber -> {
                // If numbers already exist, the limit alert is shown. An empty list sends the user
                // to pick a new number.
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
            is CallNumberResult.Active -> onSelected(result.phone.number)
            is CallNumberResult.Selected -> onSelected(result.phone.number)
        }
    }

    /**
     * Goes to the same destination and uses the same arguments as the empty NeedsNumber branch.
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

    interface DetailsStrategy {
        fun isFromBusiness(): Boolean

        fun onCallClick(phone: String)

        fun onNewCall(phone: String)

        fun onNewMessage(phone: String)
    }

    /**
     * Used for the info sources. Calls go through number selection here instead of returning a
     * result.
     */
    inner class InfoDetailsStrategy : DetailsStrategy {
        override fun isFromBusiness(): Boolean = true

        override fun onCallClick(phone: String) {
            // A call click is treated exactly like a new call.
            onNewCall(phone)
        }

        override fun onNewCall(phone: String) {
            viewModelScope.launch {
                // The normalized number goes to the validator and to CallActivity. The permission
                // check below receives the raw phone.
                val normalized = normalizePhone(resolvePhoneNumber(phone))
                // The gates run in a fixed order: select a number, then validate, then check
                // permission. Each one can stop the chain.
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
                // first() takes the current call state from a new collection rather than from
                // uiState. Null means there is no active number to chat from.
                val activeNumber = callRepository.observeState().first()
                if (activeNumber == null) {
                    val contact = contactLookup.resolve(normalizePhone(phone), false)
                    normalizePhone(phoneNumberFormatter.format(contact.toString(), true))
                    navigate(messageNavigator.newMessage(NewMessageData(1, null, normalizePhone(phone), false)))
                    return@launch
                }
                val contact = contactLookup.resolve(normalizePhone(phone), false)
                val formatted = normalizePhone(phoneNumberFormatter.format(contact.toString(), true))
                // The back stack is popped only when popUpTo is set, and the inclusive flag
                // follows that.
                val popUpTo = chatNavigationArgs.popUpTo
                navigate(
                    NavigateTo(
                        R.id.action_global_to_chatFragment,
                        ChatFragment.newInstance(activeNumber.number, formatted, ChatSource.CONTACTS),
                        popUpTo,
                        popUpTo != null
                    )
                )
            }
        }
    }

    /**
     * Used for the contact-id sources. Every action only returns contactId and the phone to the
     * caller under RESULT, and none of them navigates.
     */
    inner class ContactIdDetailsStrategy(val contactId: Long) : DetailsStrategy {
        override fun isFromBusiness(): Boolean = false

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
