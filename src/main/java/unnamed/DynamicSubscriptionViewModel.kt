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

internal class DynamicSubscriptionViewModel(
    private val args: DynamicSubscriptionArgs,
    private val subscriptionRepository: SubscriptionRepository,
    private val subscriptionInteractor: TariffGroupRepository,
    billingStateSource: BillingStateSource,
    callRepository: CallRepository,
    networkConnectivity: NetworkConnectivity,
    tariffUpdater: TariffUpdater,
    logger: Logger,
    private val analyticsTracker: AnalyticsTracker,
    remoteConfig: RemoteConfig,
) : BaseDynamicSubscriptionViewModel(
    args,
    subscriptionRepository,
    subscriptionInteractor,
    callRepository,
    networkConnectivity,
    billingStateSource,
    logger,
    tariffUpdater,
    analyticsTracker,
) {
    private val isLoadingState = MutableStateFlow(false)
    private val isProcessingState = MutableStateFlow(false)

    /**
     * Emits once, when strategy.getCurrentSubscription() returns. Until then the value stays null,
     * so readers of .value must wait for a non-null value first.
     */
    private val currentSubscriptionFlow = flow {
        emit(strategy.getCurrentSubscription())
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Throws IllegalArgumentException if called before the current subscription has loaded. The
     * init block calls it only after waiting for a non-null value.
     */
    override fun getPhoneNumber(): String = requireNotNull(currentSubscriptionFlow.value).code

    /**
     * Stays null until all four sources have emitted at least once. The initial null subscription
     * is filtered out, so no page state is built before the subscription loads. Every change in
     * loading, processing or the config map rebuilds the whole state.
     */
    val subsPageUiState: StateFlow<SubsPageState?> =
        combine(
            currentSubscriptionFlow.filterNotNull(),
            isLoadingState,
            isProcessingState,
            subscriptionInteractor.configMapFlow(),
        ) { subscription, isLoading, isProcessing, _ ->
            val selectedTariff = subscriptionInteractor.getSelectiveOffer(subscription, isLoading)
            // Runs on every recompute, so the base tariff loader is cleared whenever a new offer
            // is resolved.
            isTariffLoadingState.emit(false)
            when (selectedTariff) {
                is SelectiveOffer.RealSelective -> {
                    // In the non-trial layouts, the processing flag drives showSubs.
                    SubscriptionPlans.weeklyAndYearlyPlans(
                        weeklyPrice = selectedTariff.weeklyProductInfo.info.price.stripSpaces(),
                        yearlyPrice = selectedTariff.yearlyProductInfo.info.price.stripSpaces(),
                        savedPercentageText = selectedTariff.yearlyProductInfo.info.price
                            .stripSpaces()
                            .appendPercentOf(),
                        showSubs = isProcessing,
                    )
                }

                is SelectiveOffer.RealSelectiveTrial -> {
                    // In the trial layouts, the loading flag drives the subscription rows and the
                    // processing flag drives the reminder.
                    SubscriptionPlans.trialPlans(
                        weeklyPrice = selectedTariff.weeklyProductInfo.info.price.stripSpaces(),
                        trialDuration = selectedTariff.weeklyProductInfo.info.trial.days,
                        yearlyPrice = selectedTariff.yearlyProductInfo.info.price.stripSpaces(),
                        savedPercentageText = selectedTariff.yearlyProductInfo.info.price
                            .stripSpaces()
                            .appendPercentOf(),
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
                            .appendPercentOf(),
                        showSubs = isProcessing,
                    )
                }

                is SelectiveOffer.DefaultSelectiveTrial -> {
                    // A default trial offer always reports a trial, whatever its day count.
                    SubscriptionPlans.trialPlans(
                        weeklyPrice = selectedTariff.weeklyPrice.stripSpaces(),
                        trialDuration = selectedTariff.weeklyTrialDays,
                        yearlyPrice = selectedTariff.yearlyPrice.stripSpaces(),
                        savedPercentageText = selectedTariff.yearlyPrice
                            .stripSpaces()
                            .appendPercentOf(),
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
                // This list is rebuilt on each emission. The discount offer state does not use it.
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
                // Each cast assumes getSelectiveOffer returned the UI type that fits this
                // selection. Standard plans need TrialPlanUi, Custom.Default needs
                // DiscountOfferUi, and Trial plans need SelectiveTrialBannerUi. A mismatch throws
                // ClassCastException inside combine and ends the state flow.
                when (subscription) {
                    PlanSelection.Standard.Weekly,
                    PlanSelection.Standard.Other,
                    PlanSelection.Standard.Yearly,
                    -> SubsPageState.Loaded.Weekly(
                        subscriptionPlans = it as TrialPlanUi,
                        subscriptionInfo = subscriptionInfo,
                    )

                    PlanSelection.Custom.Default -> SubsPageState.Loaded.Offer(
                        it as DiscountOfferUi
                    )
                    PlanSelection.Trial.Weekly,
                    PlanSelection.Trial.Other,
                    PlanSelection.Trial.Yearly,
                    ->
                        SubsPageState.Loaded.Selective(
                            bannerState = (it as SelectiveTrialBannerUi),
                            subscriptionInfo = subscriptionInfo,
                        )
                }
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        // Analytics is sent once per ViewModel instance. It waits for the subscription, because
        // getPhoneNumber would throw earlier.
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
