package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.model.BillingConnectionErrorAlertMessageUi
import com.belrelix.second.phone.core.ui.model.BuySubscriptionErrorAlertMessageUi
import com.belrelix.second.phone.feature.subscription.ui.credits.CreditsArgs
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GetCreditsViewModel(
    args: CreditsArgs,
    private val subscriptionInteractor: SubscriptionInteractor,
    resources: ResourceProvider,
    private val connectionManager: ConnectionManager,
    doNotDisturbDataSource: UserDataInteractor,
    private val premiumStatusSource: PremiumStatusSource,
    private val eventTracker: EventTracker,
    private val userDataInteractor: UserDataInteractor,
    private val subscriptionLocalDataSource: SubscriptionLocalDataSource,
    private val verificationDialogNavigation: VerificationDialogNavigation
) : BaseSubscriptionViewModel(
    subscriptionInteractor = subscriptionInteractor,
    resources = resources,
    connectionManager = connectionManager,
    doNotDisturbDataSource = doNotDisturbDataSource,
    premiumStatusSource = premiumStatusSource,
    eventTracker = eventTracker
) {

    /**
     * The state is collected in viewModelScope, so it stops when the view model is cleared;
     * EmptyList is the value until the reducers emit.
     */
    private val valueFlow = flow { emit(subscriptionInteractor.loadPlans()) }
        .map { plans -> plans.map { it.toCreditsItem() } }
        .stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        emptyList()
    )
    val uiState = UiStateHolder(valueFlow)

    /** The credit packs the screen lists, in the order the store's products were sorted. */
    val items: StateFlow<List<CreditsItem>> get() = uiState

    override val tag: String = "002_default"

    /**
     * Every construction records a purchase event for args.source, before any user action.
     */
    init {
        eventTracker.onPurchase(args.source)
    }

    /**
     * Navigation runs immediately; tracking is launched separately so the back press never waits
     * on analytics.
     */
    override fun onBackPressed() {
        navigateBack()
        viewModelScope.launch {
            userDataInteractor.refresh()
        }
    }

    /** A tap on a credit pack buys it. */
    fun onCreditsClick(item: CreditsItem) = selectAmount(item)

    /**
     * Starts the store's purchase of [item]. The checks run in order: a pack the store has no
     * product for, then the network, then the store's connection; the first that fails shows its
     * alert and nothing is bought. The purchase itself reports through the credits state.
     */
    fun selectAmount(item: CreditsItem) {
        val productId = item.productId
        when {
            productId == null -> showAlert(BuySubscriptionErrorAlertMessageUi.instance)
            !connectionManager.isConnected -> showError(AppError.NoInternetError)
            premiumStatusSource.state.value !is PremiumStatusSource.Result.Loading ->
                showAlert(BillingConnectionErrorAlertMessageUi.instance)
            subscriptionInteractor.purchase(productId) == PurchaseResult.FAILURE ->
                showAlert(BuySubscriptionErrorAlertMessageUi.instance)
        }
    }
}
