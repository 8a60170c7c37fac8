package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.feature.subscription.ui.credits.CreditsArgs
import kotlinx.coroutines.launch

internal class GetCreditsViewModel(
    args: CreditsArgs,
    private val subscriptionInteractor: SubscriptionInteractor,
    resources: ResourceProvider,
    connectionManager: ConnectionManager,
    doNotDisturbDataSource: DoNotDisturbDataSource2,
    premiumStatusSource: PremiumStatusSource,
    private val eventTracker: EventTracker,
    private val analytics: Analytics,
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
    private val valueFlow = FlowKt2.stateIn(
        AddColumnReducer(
            ProductsAndOptionsReducer(this, null)
        ),
        viewModelScope,
        DispatcherProvider.Companion.default,
        EmptyList
    )
    val uiState = UiStateHolder(valueFlow)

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
            analytics.trackBackPressed()
        }
    }
}
