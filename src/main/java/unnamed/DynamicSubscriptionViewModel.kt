/*
 * Builds the subscription screen's state from the user's current plan selection and two UI flags,
 * and turns taps into purchases. The current selection is read once into currentSubscriptionFlow.
 * subsPageUiState combines it with the trial switch (isLoadingState), the weekly-selected flag
 * (isProcessingState) and the config map. It asks the tariff group repository for the offer to
 * show, maps that offer to plan UI and wraps the result in the variant the selection calls for.
 * Each rebuild also stores the offer in selectedOffer, which onContinueClick reads, so a purchase
 * uses the offer the page last rendered.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class DynamicSubscriptionViewModel(
    private val args: DynamicSubscriptionArgs,
    private val subscriptionRepository: ProgressSource,
    private val subscriptionInteractor: TariffGroupRepository,
    billingStateSource: BillingStateSource,
    callRepository: SubscriptionDataSource,
    networkConnectivity: NetworkConnectivity,
    tariffUpdater: TariffUpdater,
    private val analyticsTracker: EventTracker,
    remoteConfig: RemoteConfigRepository,
) : BaseDynamicSubscriptionViewModel(
    args,
    subscriptionRepository,
    subscriptionInteractor,
    callRepository,
    networkConnectivity,
    billingStateSource,
    tariffUpdater,
    analyticsTracker,
) {
    /**
     * Holds the trial switch. It is passed to getSelectiveOffer and drives showTrialSubs, so
     * flipping it can change which offer is picked.
     */
    private val isLoadingState = MutableStateFlow(false)
    /**
     * True while the weekly plan is selected and false for the yearly one. It drives showSubs and
     * showReminder, and onContinueClick reads it to choose between the weekly and yearly product
     * ids.
     */
    private val isProcessingState = MutableStateFlow(false)

    /** The offer the page shows last: its products are the ones bought. */
    private var selectedOffer: SelectiveOffer? = null

    /**
     * Calls getCurrentSubscription once, at construction because sharing starts eagerly, and keeps
     * the result. The value stays null until that call returns, and both subsPageUiState and init
     * wait for the first non-null value.
     */
    private val currentSubscriptionFlow = flow {
        emit(strategy.getCurrentSubscription())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Throws if called before the current subscription has arrived; init calls it only after
     * waiting for it.
     */
    override fun getPhoneNumber(): String = requireNotNull(currentSubscriptionFlow.value).code

    /**
     * Stays null until the first subscription arrives, because combine starts only once every
     * input has emitted and the filtered flow holds back the initial null. After that it is
     * rebuilt whenever either flag or the config map changes.
     */
    val subsPageUiState: StateFlow<SubsPageState?> =
        combine(
            currentSubscriptionFlow.filterNotNull(),
            isLoadingState,
            isProcessingState,
            subscriptionInteractor.configMapFlow(),
        ) { subscription, isLoading, isProcessing, _ ->
            val selectedTariff = subscriptionInteractor.getSelectiveOffer(subscription, isLoading)
            // Stored here so that onContinueClick buys from the same offer this state was built
            // from.
            selectedOffer = selectedTariff
            // Clears the base class's tariff loading flag on every rebuild, once an offer has been
            // chosen.
            isTariffLoadingState.emit(false)
            // The four two-plan offers yield plan cards whose saved-percentage text is made from
            // the yearly and weekly prices. The two Prices offers yield the discount layout, which
            // takes neither flag.
            when (selectedTariff) {
                is SelectiveOffer.RealSelective -> {
                    SubscriptionPlans.weeklyAndYearlyPlans(
                        weeklyPrice = selectedTariff.weeklyProductInfo.info.price.stripSpaces(),
                        yearlyPrice = selectedTariff.yearlyProductInfo.info.price.stripSpaces(),
                        savedPercentageText = selectedTariff.yearlyProductInfo.info.price
                            .stripSpaces()
                            .appendPercentOf(selectedTariff.weeklyProductInfo.info.price),
                        showSubs = isProcessing,
                    )
                }

                is SelectiveOffer.RealSelectiveTrial -> {
                    // Here hasTrial comes from the offer itself, while the default trial offer
                    // below always sets it to true.
                    SubscriptionPlans.trialPlans(
                        weeklyPrice = selectedTariff.weeklyProductInfo.info.price.stripSpaces(),
                        trialDuration = selectedTariff.weeklyProductInfo.info.trial.days,
                        yearlyPrice = selectedTariff.yearlyProductInfo.info.price.stripSpaces(),
                        savedPercentageText = selectedTariff.yearlyProductInfo.info.price
                            .stripSpaces()
                            .appendPercentOf(selectedTariff.weeklyProductInfo.info.price),
                        hasTrial = selectedTariff.hasTrial,
                        showTrialSubs = isLoading,
                        showReminder = isProcessing,
                    )
                }

                is SelectiveOffer.DefaultSelective -> {
                    SubscriptionPlans.weeklyAndYearlyPlans(
                        weeklyPrice = selectedTariff.weeklyPrice.stripSpaces(),
                        yearlyPrice = selectedTariff.yearlyPrice.stripSpaces(),
                        savedPercentageText = selectedTariff.yearlyPrice
                            .stripSpaces()
                            .appendPercentOf(selectedTariff.weeklyPrice),
                        showSubs = isProcessing,
                    )
                }

                is SelectiveOffer.DefaultSelectiveTrial -> {
                    SubscriptionPlans.trialPlans(
                        weeklyPrice = selectedTariff.weeklyPrice.stripSpaces(),
                        trialDuration = selectedTariff.weeklyTrialDays,
                        yearlyPrice = selectedTariff.yearlyPrice.stripSpaces(),
                        savedPercentageText = selectedTariff.yearlyPrice
                            .stripSpaces()
                            .appendPercentOf(selectedTariff.weeklyPrice),
                        hasTrial = true,
                        showTrialSubs = isLoading,
                        showReminder = isProcessing,
                    )
                }

                is SelectiveOffer.Prices.DefaultPrices -> {
                    SubscriptionPlans.discountOffer(
                        trialDurationDays = selectedTariff.trialDays,
                        productYearly = selectedTariff.yearlyPrice.stripSpaces(),
                        productWeekly = selectedTariff.weeklyPrice.stripSpaces(),
                    )
                }

                is SelectiveOffer.Prices.CustomPrices -> {
                    SubscriptionPlans.discountOffer(
                        trialDurationDays = selectedTariff.trialDays,
                        productYearly = selectedTariff.yearlyProductInfo.info.price.stripSpaces(),
                        productWeekly = selectedTariff.weeklyProductInfo.info.price.stripSpaces(),
                    )
                }
            }.let {
                // the banner never shows progress on this screen
                if (it is SelectiveTrialBannerUi) {
                    it.copy(
                        showWeeklyProgress = false,
                        showYearlyProgress = false,
                    )
                } else {
                    it
                }
            }.let {
                // The same description block and three reviews go with both the standard and trial
                // variants; the discount variant gets none.
                val subscriptionInfo = SubscriptionSections(
                    listOf(
                        ReviewsBlockItem.Description(
                            AlertText.Resource(R.string.subscription_page_description_1),
                            AlertText.Resource(R.string.subscription_page_description_2),
                            AlertText.Resource(R.string.subscription_page_description_3),
                            AlertText.Resource(R.string.subscription_page_description_4),
                        ),
                        ReviewsBlockItem.Review(
                            AlertText.Resource(R.string.subscription_page_review_1_title),
                            AlertText.Resource(R.string.subscription_page_review_1_nickname),
                            AlertText.Resource(R.string.subscription_page_review_1_text),
                        ),
                        ReviewsBlockItem.Review(
                            AlertText.Resource(R.string.subscription_page_review_2_title),
                            AlertText.Resource(R.string.subscription_page_review_2_nickname),
                            AlertText.Resource(R.string.subscription_page_review_2_text),
                        ),
                        ReviewsBlockItem.Review(
                            AlertText.Resource(R.string.subscription_page_review_3_title),
                            AlertText.Resource(R.string.subscription_page_review_3_nickname),
                            AlertText.Resource(R.string.subscription_page_review_3_text),
                        ),
                    )
                )
                // The variant follows the plan selection, not the offer type, so each cast
                // requires getSelectiveOffer to have returned an offer whose UI matches. Standard
                // selections need TrialPlanUi, Custom.Default needs DiscountOfferUi and Trial
                // selections need SelectiveTrialBannerUi; any other pairing throws
                // ClassCastException.
                when (subscription) {
                    PlanSelection.Standard.Weekly,
                    PlanSelection.Standard.Other,
                    PlanSelection.Standard.Yearly,
                    -> SubscriptionItem.Variant.Weekly(
                        subscriptionPlans = it as TrialPlanUi,
                        subscriptionInfo = subscriptionInfo,
                    )

                    PlanSelection.Custom.Default -> SubscriptionItem.Variant.Offer(
                        it as DiscountOfferUi
                    )
                    PlanSelection.Trial.Weekly,
                    PlanSelection.Trial.Other,
                    PlanSelection.Trial.Yearly,
                    ->
                        SubscriptionItem.Variant.Trial(
                            bannerState = (it as SelectiveTrialBannerUi),
                            subscriptionInfo = subscriptionInfo,
                        )
                }
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun onCloseClick() {
        goBack()
    }

    /** The trial switch; the trial comes with the weekly plan, which it selects. */
    fun onToggleChanged(isEnabled: Boolean) {
        // Turning the trial on also selects the weekly plan. Turning it off leaves the plan
        // selection as it was.
        isLoadingState.value = isEnabled
        if (isEnabled) {
            isProcessingState.value = true
        }
    }

    /** The weekly plan's card. */
    fun onExpandClick() {
        // Selecting weekly leaves the trial switch in whatever state it had.
        isProcessingState.value = true
    }

    /** The yearly plan's card; it has no trial. */
    fun onCollapseClick() {
        // Both flags are cleared because the yearly plan carries no trial. For the two real
        // offers, a later onContinueClick then buys the yearly product id.
        isProcessingState.value = false
        isLoadingState.value = false
    }

    /**
     * Buys the chosen plan's subscription (the special offer's is the weekly one). Default prices
     * sell nothing: their purchase shows the purchase error.
     */
    fun onContinueClick() {
        // Example: with a RealSelectiveTrial offer and weekly selected, the weekly product id is
        // bought; after onCollapseClick, the yearly one is. The default offers carry no product
        // ids and fall to null, as does a tap before any state was built.
        val productId = when (val offer = selectedOffer) {
            is SelectiveOffer.RealSelective ->
                if (isProcessingState.value) offer.weeklyProductInfo.productId else offer.yearlyProductInfo.productId
            is SelectiveOffer.RealSelectiveTrial ->
                if (isProcessingState.value) offer.weeklyProductInfo.productId else offer.yearlyProductInfo.productId
            is SelectiveOffer.Prices.CustomPrices -> offer.weeklyProductInfo.productId
            else -> null
        }
        // Runs in viewModelScope, so the purchase is cancelled along with the view model.
        viewModelScope.launch { purchaseTariff(productId) }
    }

    fun onTermsClick() {
        navigateWithString("https://app.example/terms/")
    }

    fun onPrivacyClick() {
        navigateWithString("https://app.example/privacy/")
    }

    /** A paywall opened over this one has closed: after a purchase the store's subscriptions are read again. */
    fun handlePaywallResult(result: PaywallResult, type: PaywallType) {
        Timber.tag("SUBSCRIPTION_TARIFF_GROUP").d("Paywall $type closed: $result")
        // Any other result is only logged.
        if (result == PaywallResult.PURCHASED) {
            viewModelScope.launch { subscriptionInteractor.load() }
        }
    }

    init {
        // Sends the screen-view analytics event once, after the current subscription is known,
        // which also gives getPhoneNumber a non-null value to read.
        viewModelScope.launch {
            // ожидание получения текущей подписки
            currentSubscriptionFlow.filterNotNull().first()
            // отключаем лоадер
            isLoadingState.emit(false)
            // отправляем событие аналитики
            analyticsTracker.trackSubscriptionScreen(
                source = args.source,
                tariffType = args.type,
                tariffPackCode = getPhoneNumber(),
            )
        }
    }
}
