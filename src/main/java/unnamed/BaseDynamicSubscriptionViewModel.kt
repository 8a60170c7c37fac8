/*
 * Runs a subscription purchase screen, picking a strategy from the screen kind that supplies the
 * tariff group offered. That group is loaded once into a state flow. It is combined with the
 * repository's observed tariff groups to spot a matching purchase, which triggers analytics, a
 * silent-mode update and a navigation result. Purchases go through purchaseTariff after
 * connectivity and billing-state checks. Billing failures observed at any time raise an alert.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.model.BillingConnectionErrorAlertMessageUi
import com.belrelix.second.phone.core.ui.model.BuySubscriptionErrorAlertMessageUi
import com.belrelix.second.phone.core.ui.navigation.BuySubscriptionResult
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Subclasses supply only the phone number used by analytics. The constructor arguments are shared
 * by the strategies through inner classes.
 */
abstract class BaseDynamicSubscriptionViewModel(
    private val args: DynamicSubscriptionArgs,
    private val subscriptionRepository: ProgressSource,
    private val tariffGroupRepository: TariffGroupRepository,
    private val subscriptionDataSource: SubscriptionDataSource,
    private val networkConnectivity: NetworkConnectivity,
    private val billingStateSource: BillingStateSource,
    private val tariffUpdater: TariffUpdater,
    private val analyticsTracker: EventTracker
) : BaseViewModel() {

    // The purchase source decides where the tariff group and the current subscription come from
    protected val strategy = when (args.type) {
        ScreenKind.ONBOARDING, ScreenKind.ONBOARDING_FINAL -> PlainDynamicSubscriptionStrategy()
        ScreenKind.PAYWALL -> InAppDynamicSubscriptionStrategy()
        ScreenKind.LOCKED_NUMBER -> LockedDynamicSubscriptionStrategy(args.lockedTariffGroupId)
        ScreenKind.SPECIAL, ScreenKind.OFFERS -> NoSubscriptionDynamicSubscriptionStrategy()

        ScreenKind.BLOCK_PURCHASES,
        ScreenKind.FREE_NUMBER,
        ScreenKind.FREE_NUMBER_DIALOG,
        ScreenKind.FULL_FUNCTIONALITY,
        ScreenKind.DEEPLINK,
        ScreenKind.NEW_NUMBER,
        ScreenKind.RECORDS,
        ScreenKind.DoNotDisturb,
        ScreenKind.NUMBER -> InAppDynamicSubscriptionStrategy()
    }

    /**
     * Starts true. It is cleared only after the silent-mode update finishes, or by subclasses
     * through isTariffLoadingState.
     */
    private val loadingState = MutableStateFlow(true)
    val loading = loadingState.asStateFlow()

    /** The loader, for subclasses that load more than the tariff group. */
    protected val isTariffLoadingState: MutableStateFlow<Boolean> get() = loadingState

    /**
     * Holds null until the strategy returns. Eager sharing starts the load as soon as the view
     * model is built. This property must stay declared before the init block, which reads it.
     */
    protected val currentTariffGroupFlow = flow {
        emit(strategy.getAvailableTariffGroup())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        viewModelScope.launch {
            // Awaited before combine starts, so the repository is loaded before its tariff groups
            // are observed.
            tariffGroupRepository.load()
            combine(
                currentTariffGroupFlow.filterNotNull(),
                tariffGroupRepository.observeTariffGroups(),
                transform = { subscription, activeSubscriptions ->
                    val ids = activeSubscriptions.map { it.productId }
                    Timber.tag("SUBSCRIPTION_TARIFF_GROUP")
                        .d("Active subscription ids: $ids")
                    ids.firstOrNull {
                        // Finds the first active product id that the repository matches against
                        // the offered group. The pair is null-first when nothing matches, and the
                        // collector then does nothing.
                        tariffGroupRepository.matches(
                            subscription,
                            it
                        )
                    } to subscription
                })
                .collect { (activeSubscription, subscription) ->
                    if (activeSubscription != null) {
                        // Runs on every combined emission that has a match. A repeated emission of
                        // the groups list repeats analytics and the update.
                        analyticsTracker.onCallTransferred(
                            getPhoneNumber(),
                            activeSubscription,
                            args.source,
                            args.type,
                            subscription
                        )
                        // Loading is shown during the update and cleared on success and on failure
                        // alike. Only success sends a purchased result.
                        loadingState.value = true
                        tariffUpdater.updateSilentModeAsync(false)
                            .onSuccess {
                                loadingState.value = false
                                sendBuyResult(true)
                            }.onFailure {
                                loadingState.value = false
                                it.printStackTrace()
                            }
                    }
                }
        }
        // Collected independently of the purchase flow. Each Failure emission shows one alert.
        billingStateSource.observeState()
            .filterIsInstance<PremiumStatusSource.Result.Failure>()
            .onEach {
                showAlert(BillingConnectionErrorAlertMessageUi.instance)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The group id is null if the tariff group has not loaded yet.
     */
    private fun sendBuyResult(isSubscriptionPurchased: Boolean) {
        navigateWithParcelable(
            BuySubscriptionResultKey,
            BuySubscriptionResult(
                args.type,
                isSubscriptionPurchased,
                currentTariffGroupFlow.value?.id
            )
        )
    }

    suspend fun purchaseTariff(productId: String?) {
        // On a StateFlow this returns the current value, so it is null while the tariff group is
        // still loading, and then the else branch alerts.
        val currentSubscription = currentTariffGroupFlow.firstOrNull()
        if (currentSubscription != null && productId != null) {
            // A lost connection is reported as an error and the purchase is not attempted.
            if (!networkConnectivity.isConnected()) {
                showError(InternetConnectionException(null))
                return
            }
            if (billingStateSource.observeState().value !is PremiumStatusSource.Result.Loading) {
                showAlert(BillingConnectionErrorAlertMessageUi.instance)
                return
            }
            analyticsTracker.logEventWithValues(
                getPhoneNumber(),
                productId
            )
            // Only FAILURE shows an alert here. Any other result shows nothing from this method.
            if (tariffGroupRepository.purchase(productId) == PurchaseResult.FAILURE) {
                showAlert(BuySubscriptionErrorAlertMessageUi.instance)
            }
        } else {
            // Reached when either the tariff group is not loaded or no product id was given.
            showAlert(BuySubscriptionErrorAlertMessageUi.instance)
        }
    }

    protected abstract fun getPhoneNumber(): String

    /**
     * Leaving the screen reports that nothing was purchased.
     */
    override fun goBack() {
        sendBuyResult(false)
    }

    /**
     * Reads flags for the current subscription and the data source's group for the offer.
     */
    protected inner class PlainDynamicSubscriptionStrategy : DynamicSubscriptionStrategy {
        override suspend fun getCurrentSubscription(): CurrentSubscription? {
            return subscriptionRepository.getFlags()
        }

        override suspend fun getAvailableTariffGroup(): PurchaseVariant? {
            return subscriptionDataSource.getAvailableTariffGroup()
        }
    }

    protected inner class InAppDynamicSubscriptionStrategy : DynamicSubscriptionStrategy {
        override suspend fun getCurrentSubscription(): CurrentSubscription? {
            // Suspends until the offered tariff group has loaded, then asks the repository about
            // it.
            return subscriptionRepository.getChunk(currentTariffGroupFlow.filterNotNull().first())
        }

        override suspend fun getAvailableTariffGroup(): PurchaseVariant? {
            return subscriptionDataSource.getAvailableTariffGroup()
        }
    }

    protected inner class LockedDynamicSubscriptionStrategy(private val lockedTariffGroupId: Int?) :
        DynamicSubscriptionStrategy {
        override suspend fun getCurrentSubscription(): CurrentSubscription? {
            // Like the in-app strategy, this waits for a non-null group before querying.
            return subscriptionRepository.getSource(currentTariffGroupFlow.filterNotNull().first())
        }

        /**
         * Narrows the return type to non-null. The group is looked up by the locked id passed from
         * the screen args, which may be null.
         */
        override suspend fun getAvailableTariffGroup(): PurchaseVariant {
            return PurchaseVariant.find(lockedTariffGroupId).also {
                Timber.tag("SUBSCRIPTION_TARIFF_GROUP")
                    .d("Locked number tariff group: ${it.id}")
            }
        }
    }

    protected inner class NoSubscriptionDynamicSubscriptionStrategy :
        DynamicSubscriptionStrategy {
        /**
         * Uses progress rather than a group-specific lookup.
         */
        override suspend fun getCurrentSubscription(): CurrentSubscription? {
            return subscriptionRepository.getProgress()
        }

        override suspend fun getAvailableTariffGroup(): PurchaseVariant? {
            return subscriptionDataSource.getAvailableTariffGroup()
        }
    }

    /**
     * getAvailableTariffGroup feeds currentTariffGroupFlow. Some getCurrentSubscription
     * implementations wait on that flow, so they must not be called from within
     * getAvailableTariffGroup.
     */
    protected interface DynamicSubscriptionStrategy {
        suspend fun getCurrentSubscription(): CurrentSubscription?
        suspend fun getAvailableTariffGroup(): PurchaseVariant?
    }
}
