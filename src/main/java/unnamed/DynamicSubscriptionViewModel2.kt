/*
 * Drives a paywall screen that first tries to show a banner and otherwise falls back to the
 * dynamic subscription screen. At creation it starts two coroutines. One waits five seconds and,
 * unless onBannerShown was called, calls router.onCallAccepted with the source and type and then
 * navigates away. The other derives an analytics screen name from the arguments and remote config
 * and emits it once to screenEvents, which feeds adId and countryState. visibleState is the one
 * flag shared by the timer, isLoading and onBannerShown.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs
import kotlinx.coroutines.delay
import unnamed.BaseViewModel.Companion.navigateWithDefaults
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class DynamicSubscriptionViewModel2(
    val args: DynamicSubscriptionArgs,
    subscriptionRepository: ProgressSource,
    tariffGroupRepository: TariffGroupRepository,
    subscriptionDataSource: SubscriptionDataSource,
    networkConnectivity: NetworkConnectivity,
    billingStateSource: BillingStateSource,
    tariffUpdater: TariffUpdater,
    val router: EventTracker,
    val preferences: RemoteConfigRepository,
    val analyticsTracker: AppState
) :
    BaseDynamicSubscriptionViewModel(
        args,
        subscriptionRepository,
        tariffGroupRepository,
        subscriptionDataSource,
        networkConnectivity,
        billingStateSource,
        tariffUpdater,
        router
    ) {
    val screenEvents: MutableSharedFlow<String>
    val countryState: SharedFlow<String>
    /**
     * Value returned by getPhoneNumber. It starts empty.
     */
    var token: String
    /**
     * Starts true. onBannerShown sets it false, which hides the loader and also stops the
     * five-second fallback from navigating.
     */
    val visibleState: MutableStateFlow<Boolean>
    val visibleFlow: StateFlow<Boolean>
    val loadingStarted: Boolean
    private val closeEvents = MutableSharedFlow<SubscriptionSource>()

    /** The source the screen ends with (the one it was opened from), once its banner is closed. */
    val closeEvent: SharedFlow<SubscriptionSource> = closeEvents.asSharedFlow()

    /** True until the banner is on screen: the content stays hidden and the loader shows. */
    val isLoading: StateFlow<Boolean> get() = visibleFlow

    /** The loader shows while the base view model works (a bought plan's silent mode being turned off). */
    val isProgressVisible: StateFlow<Boolean> get() = loading

    /** The banner's placement: the screen's analytics name (kept for a late collector, unlike countryState). */
    val adId: SharedFlow<String> get() = screenEvents.asSharedFlow()

    init {
        this.screenEvents = MutableSharedFlow(replay = 1)
        // Eagerly starts sharing at once in viewModelScope. With replay 0, only collectors already
        // active when the name is emitted receive it.
        this.countryState = this.screenEvents.shareIn(viewModelScope, SharingStarted.Eagerly, 0)
        this.token = ""
        this.visibleState = MutableStateFlow(true)
        this.visibleFlow = this.visibleState.asStateFlow()
        this.loadingStarted = false
        viewModelScope.launch() {
            // The check runs once, after 5000 ms. A banner shown later than that no longer
            // prevents the navigation.
            delay(5000)
            if (visibleState.value) {
                router.onCallAccepted(
                    this@DynamicSubscriptionViewModel2.args.source,
                    this@DynamicSubscriptionViewModel2.args.type
                )
                openDynamicSubscription()
            }
        }
        viewModelScope.launch() {
            // Suspends until a tariff group is known unless the arguments carry one, so the name
            // can only be emitted after that.
            val purchaseVariant = resolveCountry(this@DynamicSubscriptionViewModel2)
            val type = this@DynamicSubscriptionViewModel2.args.type
            val variant = preferences.getVariant()
            val countrySpecific: Boolean = preferences.isSpecificCountry()
            val screenName: String
            // Country-specific config overrides the screen kind entirely. Purchase variant
            // ordinals 0 and 1 share the plain name, while 2 and 3 get the numbered suffixes.
            if (countrySpecific) {
                when (purchaseVariant.ordinal)
                    {
                        0, 1 -> screenName =
                            "show_purchases_in_app_specific_country"

                        2 -> screenName =
                            "show_purchases_in_app_specific_country2"

                        3 -> screenName =
                            "show_purchases_in_app_specific_country3"

                        else -> {
                            // An ordinal beyond the handled cases ends the coroutine without
                            // emitting any name.
                            Unreachable.noWhenBranch()
                            return@launch
                        }
                    }
            } else
                when (type.ordinal)
                    {
                        0 -> screenName = "show_subscription_no_onboarding_2fa"
                        1 ->
                            when (variant.ordinal)
                                {
                                    0 -> screenName = "show_onboarding"
                                    1 -> screenName = "show_onboarding_B"
                                    2 -> {
                                        screenName = "show_onboarding_C"
                                    }

                                    else -> {
                                        Unreachable.noWhenBranch()
                                        return@launch
                                    }
                                }

                        // Purchase names combine the purchase variant with the config variant,
                        // while block names use only the purchase variant.
                        2 -> screenName = ScreenNames.purchaseInAppScreenName(purchaseVariant, variant)
                        3 -> screenName = ScreenNames.blockPurchaseScreenName(purchaseVariant)
                        4 -> screenName = "special_offer_messages"
                        5 ->
                            when (variant.ordinal)
                                {
                                    0 -> screenName = "free_number"
                                    1 -> screenName = "free_number_B"
                                    2 -> {
                                        screenName = "free_number_C"
                                    }

                                    else -> {
                                        Unreachable.noWhenBranch()
                                        return@launch
                                    }
                                }

                        6 -> screenName = "show_paywall_full_functionality_select"
                        7 -> screenName = "premium_icon"
                        // The kinds after DEEPLINK (new number, locked number ...) are named as ScreenNames names them.
                        in 8 until ScreenKind.entries.size -> screenName = ScreenNames.screenName(type, purchaseVariant, variant)
                        else -> {
                            Unreachable.noWhenBranch()
                            return@launch
                        }
                    }

            // This coroutine emits at most one name for the lifetime of the view model.
            screenEvents.emit(screenName)
        }
    }

    /**
     * A tariff group id in the arguments takes precedence. For example, an id of 2 becomes
     * PurchaseVariant.fromValue(2) with no waiting. Otherwise the first non-null value of the base
     * view model's currentTariffGroupFlow is awaited. The view model comes in as a parameter, and
     * here it is always this one.
     */
    suspend fun resolveCountry(viewModel: DynamicSubscriptionViewModel2): PurchaseVariant {
        val tariffGroupId = viewModel.args.tariffGroupId
        if (tariffGroupId != null) return PurchaseVariant.Companion.fromValue(tariffGroupId.toInt())
        return viewModel.currentTariffGroupFlow.filterNotNull().first()
    }

    /**
     * The phone number reported by this view model is whatever token holds.
     */
    override fun getPhoneNumber(): String {
        return token
    }

    /** The banner is on screen: the screen stays on it instead of moving to the native paywall. */
    fun onBannerShown() {
        visibleState.value = false
    }

    /** Closing the banner ends the paywall. */
    fun onBannerClosed() {
        // closeEvents has no replay or buffer. With no collector the emission is simply dropped;
        // with collectors, emit suspends until they take it, which is why it runs in
        // viewModelScope.
        viewModelScope.launch { closeEvents.emit(args.source) }
    }

    fun openDynamicSubscription() {
        // A fresh args object carrying the same source, type and tariff group is passed under the
        // "DynamicSubscriptionArgs" key.
        val args =
            DynamicSubscriptionArgs(this.args.source, this.args.type, this.args.tariffGroupId)
        navigateWithDefaults(
            R.id.action_snDynamicSubscriptionFragment_to_dynamicSubscriptionFragment,
            bundleOf(
                Pair(
                    "DynamicSubscriptionArgs",
                    args
                )
            ),
            R.id.snDynamicSubscriptionFragment,
            true
        )
    }
}
