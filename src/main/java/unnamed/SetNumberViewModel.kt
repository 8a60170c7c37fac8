package unnamed

import com.belrelix.second.phone.core.ui.navigation.BuySubscriptionResult
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.number.ui.v2.last.SetNumberArgs
import com.belrelix.second.phone.feature.number.ui.v2.number.CongratsBoughtNumberAlertMessageUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The purchase path is fixed once, from args, when the view model is built.
 */
class SetNumberViewModel(
    val args: SetNumberArgs,
    val numberRepository: NumbersRepository,
    val purchaseUseCase: SelectNumberRepository,
    val phoneFormatter: PhoneNumberFormatter,
    val navigator: Repository,
    val resources: AnalyticsTracker,
    val eventLog: EventLogger,
    val subscriptionArgsFactory: SubscriptionNavigationMapper,
    val errorHandler: SubscriptionLocalDataSource,
    dialogNavigation: VerificationDialogNavigation
) : BaseViewModel() {

    interface PurchaseHandler {
        suspend fun handle(number: VerificationNumber)
    }

    /**
     * Sets Loading before the purchase call. Success moves to Pending, syncs the user's numbers,
     * tracks the event, then shows the congrats alert. Failure keeps the throwable in
     * UiState.Failure and shows it.
     */
    inner class PurchaseById(val purchaseId: Int) : PurchaseHandler {
        override suspend fun handle(number: VerificationNumber) {
            loadingState.value = UiState.Loading
            purchaseUseCase.buyNumber(number, purchaseId)
                .onSuccess {
                    loadingState.value = UiState.Pending
                    navigator.syncUserProfile()
                    eventLog.log(number.toBuyNumberSuccess(args.forVerification, args.verificationSubcase))
                    // The formatted phone, not the raw number.phone, goes into the alert.
                    val phoneNormalized = phoneFormatter.format(number.phone, true)
                    showAlert(CongratsBoughtNumberAlertMessageUi(phoneNormalized))
                }
                .onFailure {
                    loadingState.value = UiState.Failure(it)
                    showError(it)
                }
        }
    }

    inner class PurchaseByNumber(
        val phoneNumber: String
    ) : PurchaseHandler {
        /**
         * No Loading state is set: the number is marked Pending and the paywall opens; the purchase
         * goes on with the paywall's answer (handleSubscriptionResult).
         */
        override suspend fun handle(number: VerificationNumber) {
            loadingState.value = UiState.Pending
            navigationState.value = true
            navigate(
                subscriptionArgsFactory.toNavigation(
                    SubscriptionRequest(args.subscriptionSource, args.subscriptionType, null)
                )
            )
        }
    }

    /**
     * A tariff group in args buys the number at once; without one the paywall comes first.
     */
    val purchaseHandler: PurchaseHandler = args.tariffGroup.let {
        if (it != null) {
            PurchaseById(purchaseId = it)
        } else {
            PurchaseByNumber(phoneNumber = args.phoneNumber)
        }
    }

    var isProcessing = false

    /**
     * The handlers above touch loadingState only when handle runs, which is after construction has
     * finished.
     */
    val loadingState = MutableStateFlow<UiState>(UiState.Idle)
    val loadingFlow: StateFlow<UiState> = loadingState.asStateFlow()

    val navigationState = MutableStateFlow(false)
    val navigationFlow: StateFlow<Boolean> = navigationState.asStateFlow()

    val eventsFlow: SharedFlow<Unit> = MutableSharedFlow<Unit>(0).asSharedFlow()

    /** The held number as the screen shows it; null until a number is held. */
    val numbers: Flow<SetNumberState?> = numberRepository.reservedNumber().map { it?.toSetNumberState() }

    /**
     * Clears navigationState, so the number can be bought again.
     */
    internal suspend fun waitThenResetNavigation() {
        navigationState.value = false
    }

    /** Buys the held number: at once with the tariff group the user has, else through the paywall first. */
    fun onContinue() {
        if (isProcessing) return
        viewModelScope.launch {
            isProcessing = true
            numberRepository.reservedNumber().first()?.let { purchaseHandler.handle(it) }
            isProcessing = false
        }
    }

    /** The paywall's answer: a bought plan buys the held number with the plan's tariff group. */
    fun handleSubscriptionResult(result: BuySubscriptionResult) {
        viewModelScope.launch { buySubscriptionResultCoroutine(result) }
    }

    /** Logs the set-up of the held number once the screen is shown. */
    fun setupNumberContinuation() {
        viewModelScope.launch { onSetupNumber() }
    }

    /** Back on the screen (the paywall was left without a purchase): the number can be bought again. */
    fun refreshOnResume() {
        if (!isProcessing && loadingState.value != UiState.Loading) navigationState.value = false
    }

    /** The purchase ended with the number bought: on to the main screen. */
    fun onNumberBought() {
        navigate(NavEvent.BackTo(R.id.mainFragment, false))
    }

    /** The onboarding goes on without a number: the held one is let go, then to the main screen, leaving the purchase screens. */
    fun onSkip() {
        viewModelScope.launch {
            onSkipContinuation()
            navigate(NavEvent.NavigateTo(R.id.mainFragment, null, R.id.numberPurpose, true))
        }
    }
}

/** What the set-number screen shows of the held number. */
data class SetNumberState(
    val phoneNumber: String,
    val isoCountry: String,
    val isSmsEnabled: Boolean,
    val isCallsEnabled: Boolean,
    val isVoicemailEnabled: Boolean,
    /** The number receives the verification codes of other services (it takes SMS). */
    val isVerified: Boolean,
)

fun VerificationNumber.toSetNumberState() = SetNumberState(
    phoneNumber = phoneNumber,
    isoCountry = isoCountry,
    isSmsEnabled = hasSms,
    isCallsEnabled = hasVoice,
    isVoicemailEnabled = hasVoiceMail,
    isVerified = hasSms,
)

/** The purchase event of a bought number ([forVerification]: a 2FA number). */
fun VerificationNumber.toBuyNumberSuccess(forVerification: Boolean, verificationSubcase: String?) =
    CountryRegionEvent.BuyNumberSuccess(
        service = if (provider == 1) COUNTRY_SERVICE_TYPE.TELNYX else COUNTRY_SERVICE_TYPE.TWILIO,
        country = isoCountry,
        number = phoneNumber,
        region = region,
        useCase = if (forVerification) "2FA" else "calls_sms",
        useSubcase = verificationSubcase,
    )
