package unnamed

import androidx.lifecycle.viewModelScope
import androidx.core.os.bundleOf
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.subscription.ui.credits.CreditsArgs
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs
import com.belrelix.second.phone.core.ui.model.AlertText
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HomeTabViewModel(
    val navigator: Cache,
    homeInteractor: HomeInteractor,
    val dailyBonusRepository: CreditsRouteMapper,
    val settingsStore: ContactSource,
    val profileRepository: EventLogger,
    val contactsRepository: Repository,
    val dispatcherProvider: SyncHandler,
    val callRepository: BillingManager,
    val resourceProvider: EventTracker,
    val bannerManager: PhoneAuthRepository,
    val bonusRepository: DailyBonusStore,
    val subscriptionManager: RemoteConfigRepository,
    val analyticsTracker: SubscriptionLocalDataSource,
    val permissionChecker: VerificationDialogNavigation,
    val tabRouter: MessageSource,
    val promoManager: PhoneConfig,
    val callLogRepository: RecentCallDataSource,
    val featureFlags: ChatRepository,
    val notificationManager: HomeNotificationManager,
    val adManager: HomeAdManager
) : BaseViewModel() {

    companion object {
        fun showBanner(viewModel: HomeTabViewModel, mask: Int) {
            // A set bit in mask turns the matching flag off
            val firstEnabled = (mask and 1) == 0
            // Bit 2 drives the second flag; mask 3 turns both off, mask 0 leaves both on.
            val secondEnabled = (mask and 2) == 0
            val action = HomeNewNumberAction(viewModel, firstEnabled, secondEnabled, null)
            viewModel.viewModelScope.launch(block = HomeActionJob(viewModel, action, null))
        }
    }

    /**
     * The tab count is 3 only when the tabs config is on, otherwise 2.
     */
    val tabCount = if (UnsupportedTypeFactory.isOn(subscriptionManager.getTabsConfig())) 3 else 2
    /**
     * With no replay, values emitted while nobody collects are lost.
     */
    val tabChannel = MutableSharedFlow<Any>()
    val tabFlow = tabChannel.asSharedFlow()
    private val sharedNumbers = contactsRepository.observeState()
    private val numberFlow = FilterNotNullFlow(sharedNumbers)
    private val dailyBonusFlow = bonusRepository.getDailyBonus()
    private val balanceFunction = CurrentBalanceFunction(3, null)
    private val combinedBalance = CombinedFlow(numberFlow, dailyBonusFlow, balanceFunction)
    private val intFlow = IntToModelFlow(combinedBalance)
    private val emptyAlert = AlertText.Empty
    /**
     * Eagerly collects upstream from construction until viewModelScope is cancelled, so states are
     * filled before any screen subscribes.
     */
    private val sharingStarted = SharingStarted.Eagerly

    /**
     * Holds AlertText.Empty until the combined balance flow first emits.
     */
    val homeState = intFlow.stateIn(viewModelScope, sharingStarted, emptyAlert)
    val bannerState = MappedBooleanFlow(contactsRepository.observeItemsB(), this).stateIn(viewModelScope, sharingStarted, false)
    val bonusState = MappedFlow2(contactsRepository.observeItemsB(), this).stateIn(viewModelScope, sharingStarted, HomeTabNumbersEmptyState(0))
    val contactsState = MappedContactsFlow(contactsRepository.observeItemsA(), this).stateIn(viewModelScope, sharingStarted, emptyList())
    /**
     * Stays null until the daily bonus flow emits.
     */
    val dailyBonusState = bonusRepository.getDailyBonus().stateIn(viewModelScope, sharingStarted, null)
    val callsState = callRepository.observeBannerType().stateIn(viewModelScope, sharingStarted, BannerType.None)
    /**
     * A new selection cancels the inner flow started for the previous one.
     */
    val eventFlow = contactsRepository.observeSelected().flatMapLatest(FlatMapLatestContinuation(null, this))
    /**
     * Repeated equal loading values are dropped, so collectors see only changes.
     */
    val isLoadingFlow = contactsRepository.observeSelected().flatMapLatest(HomeTabFlatMapContinuation(null, this)).distinctUntilChanged()
    val hasBannerFlow = CombinedFlow(contactsRepository.observeItemsB(), callRepository.observeHasBanner(), AiNotesPromoCheck(3, null)).distinctUntilChanged()
    /**
     * combine waits until all four sources have emitted once, then re-runs on any change.
     */
    val canShowFlow = combine(contactsRepository.observeItemsB(),
        callRepository.observeBillingState(),
        callLogRepository.observeCalls(),
        ThirdNumberPromoCondition(null, this)).distinctUntilChanged()
    /**
     * Replay 0: a refresh sent with no active collector is dropped.
     */
    val refreshChannel = MutableSharedFlow<Any>(0)
    val refreshFlow = refreshChannel.asSharedFlow()

    override fun onScreenCreated() {
        getLazyDependency().send(MainScreenAction.MainScreenView)
    }

    fun closeInAppBanner(banner: BannerType) {
        // Tracked at once, before the close runs inside viewModelScope.
        resourceProvider.onPaymentError(banner, "home")
        // The close is cancelled with viewModelScope if the screen goes away first.
        viewModelScope.launch { CloseInAppBannerCoroutine(this@HomeTabViewModel, banner)() }
    }

    /** The home screen is shown (again): tracked on every start. */
    fun onScreenAttached() {
        analytics.track(MainScreenAction.ViewMainScreen)
    }

    fun onNumbersClicked() {
        analytics.track(MainScreenAction.ActionMyNumbers)
        navigate(NavEvent.NavigateTo(R.id.action_mainFragment_to_userNumbersFragment))
    }

    fun onBalanceClicked() {
        analytics.track(MainScreenAction.ActionCredits)
        navigate(
            NavEvent.NavigateTo(
                R.id.action_global_to_snCreditsFragment,
                bundleOf("CreditsArgs" to CreditsArgs(CreditsSource.ACCOUNT)),
            )
        )
    }

    fun onTariffClicked() {
        analytics.track(MainScreenAction.ActionTariffs)
        navigate(NavEvent.NavigateTo(R.id.tariffPlansFragment))
    }

    fun onCallRecorderClicked() {
        analytics.track(MainScreenAction.ActionCallRecorder)
        navigate(NavEvent.NavigateTo(R.id.action_mainFragment_to_callRecorderFragment))
    }

    fun onDoNotDisturbClicked() {
        analytics.track(MainScreenAction.ActionDoNotDisturb)
        navigate(NavEvent.NavigateTo(R.id.doNotDisturbFragment))
    }

    fun onVoicemailClicked() {
        analytics.track(MainScreenAction.ActionVoicemail)
        navigate(NavEvent.NavigateTo(R.id.action_mainFragment_to_voicemailFragment))
    }

    fun onSettingsClicked() {
        analytics.track(MainScreenAction.ActionSettings)
        navigate(NavEvent.NavigateTo(R.id.settingsFragment))
    }

    fun onGetFreeNumberClicked() {
        navigate(NavEvent.NavigateTo(R.id.freeNumberDialog))
    }

    fun onNewMessageClicked() {
        navigate(NavEvent.NavigateTo(R.id.newMessageFragment))
    }

    /** The PRO label leads to the subscription offer. */
    fun onProLabelClicked() {
        navigate(
            NavEvent.NavigateTo(
                R.id.action_global_to_snDynamicSubscriptionFragment,
                bundleOf("DynamicSubscriptionArgs" to DynamicSubscriptionArgs(SubscriptionSource.PRO_ICON, ScreenKind.PAYWALL, null)),
            )
        )
    }
}
