package unnamed

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.number.ui.v2.last.SetNumberArgs
import com.belrelix.second.phone.feature.number.ui.v2.number.CongratsBoughtNumberAlertMessageUi
import com.belrelix.second.phone.feature.subscription.ui.sn.SnDynamicSubscriptionFragment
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
    val purchaseUseCase: AnalyticsTracker,
    val phoneFormatter: ContactSource,
    val navigator: SuspendDataSource,
    val readyGate: EntryRepository,
    val resources: AnalyticsTracker2,
    val eventLog: EventLogger,
    val subscriptionArgsFactory: SubscriptionNavigationMapper,
    val errorHandler: SubscriptionLocalDataSource,
    dialogNavigation: VerificationDialogNavigation
) : BaseViewModel() {

    interface PurchaseHandler {
        suspend fun handle(number: VerificationNumber)
    }

    /**
     * Sets Loading before the purchase call. Success moves to Pending, tracks the event, then
     * shows the congrats alert. Failure keeps the throwable in UiState.Error.
     */
    inner class PurchaseById(val purchaseId: Int) : PurchaseHandler {
        override suspend fun handle(number: VerificationNumber) {
            loadingState.value = UiState.Loading
            purchaseUseCase.purchase(number, purchaseId)
                .onSuccess {
                    loadingState.value = UiState.Pending
                    getAnalytics().track(
                        AnalyticsEvent.GetNumberSuccess(
                            verifyingAppName = number.verifyingApp,
                            iso = number.iso,
                            phone = number.phone,
                            countryName = number.countryName,
                            subscription = if (args.isTwoFactor) "2FA" else "calls_sms",
                            bundleId = args.bundleId
                        )
                    )
                    // The formatted phone, not the raw number.phone, goes into the alert.
                    val phoneNormalized = phoneFormatter.format(number.phone, true)
                    showAlert(CongratsBoughtNumberAlertMessageUi(phoneNormalized))
                }
                .onFailure { loadingState.value = UiState.Error(it) }
        }
    }

    inner class PurchaseByNumber(
        val phoneNumber: String
    ) : PurchaseHandler {
        /**
         * The bindNumber result is not checked, and no Loading state is set. Pending, tracking and
         * navigation to subscription follow once it returns.
         */
        override suspend fun handle(number: VerificationNumber) {
            numberRepository.bindNumber(phoneNumber, number.phone)
            loadingState.value = UiState.Pending
            getAnalytics().track(
                AnalyticsEvent.GetNumberSuccessAlt(
                    iso = number.iso,
                    phone = number.phone,
                    countryName = number.countryName,
                    subscription = if (number.isTwoFactor) "2FA" else "calls_sms",
                    bundleId = args.bundleId
                )
            )
            val bundle: Bundle = SnDynamicSubscriptionFragment.buildArguments(
                args.subscriptionSource,
                args.subscriptionPlacement,
                null
            )
            navigate(
                NavEvent.NavigateTo(
                    R.id.set_number_to_subscription,
                    bundle,
                    null,
                    false
                )
            )
        }
    }

    /**
     * A non-null purchaseId wins; args.phoneNumber is used only when purchaseId is null.
     */
    val purchaseHandler: PurchaseHandler = args.purchaseId.let {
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

    val numbers = numberRepository.observeNumber()

    /**
     * Clears navigationState only after readyGate.awaitReady returns.
     */
    internal suspend fun waitThenResetNavigation() {
        readyGate.awaitReady()
        navigationState.value = false
    }

    private fun startPurchaseFlow(event: SetNumberEvent) {
        viewModelScope.launch { }
    }
}
