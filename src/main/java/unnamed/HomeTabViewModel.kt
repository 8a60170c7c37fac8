/*
 * Backs the home tab by turning repository flows into StateFlows that the screen observes, and
 * clicks into analytics events, navigation and jobs in viewModelScope. The derived flows are all
 * built as properties while the object is constructed, and the StateFlows start eagerly, so they
 * run for the whole life of the ViewModel. Several click handlers pass the ViewModel itself to
 * small coroutine classes, which read its dependencies. tabChannel and refreshChannel keep
 * nothing, so a value pushed into them reaches only collectors that are active at that moment,
 * such as tutorialFlow.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.core.os.bundleOf
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.subscription.ui.credits.CreditsArgs
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.data.model.DailyBonus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HomeTabViewModel(
    val navigator: Cache,
    homeInteractor: HomeInteractor,
    val dailyBonusRepository: CreditsRouteMapper,
    val settingsStore: PhoneNumberFormatter,
    val profileRepository: EventLogger,
    val contactsRepository: Repository,
    val dispatcherProvider: SyncHandler,
    val callRepository: BannerInteractor,
    val resourceProvider: EventTracker,
    val bannerManager: PhoneAuthRepository,
    val bonusRepository: DailyBonusStore,
    val subscriptionManager: RemoteConfigRepository,
    val analyticsTracker: SubscriptionLocalDataSource,
    val permissionChecker: VerificationDialogNavigation,
    val tabRouter: ChatRepository,
    val promoManager: PhoneConfig,
    val callLogRepository: RecentCallDataSource,
    val featureFlags: ChatRepository,
    val notificationManager: HomeNotificationManager,
    private val freeNumberStatusChecker: FreeNumberStatusChecker,
    val adManager: UiEventQueue
) : BaseViewModel() {

    companion object {
        @JvmStatic
        fun showBanner(viewModel: HomeTabViewModel, mask: Int) {
            // A set bit in mask turns the matching flag off
            val firstEnabled = (mask and 1) == 0
            // Example: mask 2 gives firstEnabled true and secondEnabled false, mask 3 turns both
            // off, and mask 0 leaves both on.
            val secondEnabled = (mask and 2) == 0
            // The action is built at once, but it runs in viewModelScope, so it is cancelled when
            // the ViewModel is cleared.
            val action = viewModel.newNumberAction(firstEnabled, secondEnabled)
            viewModel.viewModelScope.launch { action() }
        }
    }

    /**
     * This is read once at construction: 3 tabs when the numbers config is on, else 2, and a later
     * change to the config does not alter it.
     */
    val tabCount = if (UnsupportedTypeFactory.isOn(subscriptionManager.getNumbersConfig())) 3 else 2
    /**
     * With no replay, a value emitted while nothing collects tabFlow is dropped, so tutorialFlow
     * sees only the Booleans sent while it is being collected.
     */
    val tabChannel = MutableSharedFlow<Any>()
    val tabFlow = tabChannel.asSharedFlow()
    private val sharedNumbers = contactsRepository.observeState()
    /**
     * Null states from observeState are skipped, so no balance is computed until a state exists.
     */
    private val numberFlow = sharedNumbers.filterNotNull()
    private val dailyBonusFlow = bonusRepository.getDailyBonus()
    private val balanceFunction: suspend (BusinessProfile, DailyBonus?) -> Int = ::currentBalance
    /**
     * combine waits until both flows have emitted once, and after that every emission of either
     * one recomputes the balance through currentBalance.
     */
    private val combinedBalance = combine(numberFlow, dailyBonusFlow, balanceFunction)
    private val intFlow = IntToModelFlow(combinedBalance)
    private val emptyAlert = AlertText.Empty
    private val sharingStarted = SharingStarted.Eagerly

    /**
     * Eagerly starts collecting in viewModelScope at construction and holds AlertText.Empty until
     * the balance chain yields its first value. The StateFlows below use the same scope and start.
     */
    val homeState = intFlow.stateIn(viewModelScope, sharingStarted, emptyAlert)
    val bannerState = MappedBooleanFlow(contactsRepository.observeItemsB(), this).stateIn(viewModelScope, sharingStarted, false)
    val bonusState = HomeTabNumbersEmptyStateFlow(contactsRepository.observeItemsB(), this).stateIn(viewModelScope, sharingStarted, HomeTabNumbersEmptyState())
    internal val contactsState = MappedContactsFlow(contactsRepository.observeItemsA(), this).stateIn(viewModelScope, sharingStarted, emptyList())
    /**
     * This is a separate getDailyBonus() call from dailyBonusFlow, and it stays null until the
     * first bonus arrives.
     */
    val dailyBonusState = bonusRepository.getDailyBonus().stateIn(viewModelScope, sharingStarted, null)
    val callsState = callRepository.bannerToShow.stateIn(viewModelScope, sharingStarted, BannerType.None)
    /**
     * Each new selection cancels the inner flow started for the previous one, so only values for
     * the current selection pass.
     */
    val eventFlow = contactsRepository.observeSelected().flatMapLatest(FlatMapLatestContinuation(null, this))
    /**
     * distinctUntilChanged drops a value equal to the one just before it, so a repeated loading
     * state reaches the screen only once.
     */
    val isLoadingFlow = contactsRepository.observeSelected().flatMapLatest(HomeTabFlatMapContinuation(null, this)).distinctUntilChanged()
    val hasBannerFlow = CombinedFlow(contactsRepository.observeItemsB(), callRepository.observeHasBanner(), AiNotesPromoCheck(3, null)).distinctUntilChanged()
    /**
     * The three sources are combined only after each has emitted. ThirdNumberPromoCondition then
     * decides on every change, and equal results in a row are dropped.
     */
    val canShowFlow = combine(contactsRepository.observeItemsB(),
        callRepository.observeBillingState(),
        callLogRepository.observeCalls(),
        ThirdNumberPromoCondition(null, this)).distinctUntilChanged()
    /**
     * Replay 0 and no buffer: emit suspends until the current collectors take the value, and drops
     * the value when there are none.
     */
    val refreshChannel = MutableSharedFlow<String>(0)
    val refreshFlow = refreshChannel.asSharedFlow()

    /**
     * Sends ViewMainScreen through getLazyDependency() once per creation, while onScreenAttached
     * tracks the same action through analytics on each attach.
     */
    override fun onScreenCreated() {
        getLazyDependency().send(MainScreenAction.ViewMainScreen)
    }

    fun closeInAppBanner(banner: BannerType) {
        // The report is made before the launch, so it happens even if the coroutine never runs. In
        // CloseInAppBannerCoroutine, types without a branch, such as OfferCard from
        // onDeleteOfferView, store no closed mark.
        resourceProvider.onPaymentError(banner, "home")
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
        navigate(NavEvent.NavigateTo(R.id.tariffPlansFragment, isGlobal = true))
    }

    fun onCallRecorderClicked() {
        analytics.track(MainScreenAction.ActionCallRecorder)
        navigate(NavEvent.NavigateTo(R.id.action_mainFragment_to_callRecorderFragment))
    }

    fun onDoNotDisturbClicked() {
        analytics.track(MainScreenAction.ActionDoNotDisturb)
        navigate(NavEvent.NavigateTo(R.id.doNotDisturbFragment, isGlobal = true))
    }

    fun onVoicemailClicked() {
        analytics.track(MainScreenAction.ActionVoicemail)
        navigate(NavEvent.NavigateTo(R.id.action_mainFragment_to_voicemailFragment))
    }

    fun onSettingsClicked() {
        analytics.track(MainScreenAction.ActionSettings)
        navigate(NavEvent.NavigateTo(R.id.settingsFragment, isGlobal = true))
    }

    fun onGetFreeNumberClicked() {
        navigate(NavEvent.NavigateTo(R.id.freeNumberDialog, isGlobal = true))
    }

    /** The free-number dialog's OK: the free number is claimed when the user holds none, and selected. */
    fun onFreeNumberTaken() {
        // The free-number change is done by freeNumberStatusChecker; this method only runs it in
        // viewModelScope.
        viewModelScope.launch { freeNumberStatusChecker.onFreeNumberTaken() }
    }

    fun onNewMessageClicked() {
        // Runs on the caller's thread, not in a launched coroutine.
        HomeNewMessageClickHandler(this)()
    }

    /** The PRO label leads to the subscription offer. */
    fun onProLabelClicked() {
        // Goes to the same destination as a locked number's restore, but with the PRO_ICON source,
        // the PAYWALL kind and no tariff group.
        navigate(
            NavEvent.NavigateTo(
                R.id.action_global_to_snDynamicSubscriptionFragment,
                bundleOf("DynamicSubscriptionArgs" to DynamicSubscriptionArgs(SubscriptionSource.PRO_ICON, ScreenKind.PAYWALL, null)),
            )
        )
    }

    /** The analytics events of this tab (tutorial steps, in-app banners) go out through it. */
    val analyticsSender: AppAnalyticsTracker
        get() = analytics

    /**
     * Whether the home tutorial is to be shown: the stored flag (shown until completed), then
     * false once it is completed or skipped in this session (tabChannel).
     */
    val tutorialFlow = merge(
        flow { emit(dispatcherProvider.onResponse() as? Boolean ?: true) },
        tabFlow.filterIsInstance<Boolean>(),
    )

    fun onTutorialComplete() {
        viewModelScope.launch { HomeTutorialCompleteContinuation(this@HomeTabViewModel).run() }
    }

    fun onTutorialSkip() {
        viewModelScope.launch { TutorialSkipContinuation(this@HomeTabViewModel)() }
    }

    /** Tracks the tutorial step with this id as viewed. */
    fun onShowTutorialStep(stepId: String) {
        // "BALANCE" maps to AVAILABLE_BALANCE. Any other id must equal a HomeTabAction constant
        // name exactly, or valueOf throws IllegalArgumentException.
        mapAction(if (stepId == "BALANCE") HomeTabAction.AVAILABLE_BALANCE else HomeTabAction.valueOf(stepId))
    }

    /** A number row was tapped: it becomes the selected number. */
    fun onNumberClicked(id: Long) {
        viewModelScope.launch { SelectedTabSyncer(this@HomeTabViewModel, id).run() }
    }

    /** The number of this row is copied (refreshFlow; the fragment puts it on the clipboard). */
    fun onShareNumberClicked(id: Long) {
        viewModelScope.launch { onCopyPhoneNumber(this@HomeTabViewModel, id) }
    }

    /** A locked number's restore button: the subscription screen for that number's tariff. */
    fun onSmsImportClicked(id: Long) {
        viewModelScope.launch {
            // An unknown id gives null, and the coroutine ends without navigating.
            val number = contactsRepository.getNumberById(id) ?: return@launch
            navigate(
                NavEvent.NavigateTo(
                    R.id.action_global_to_snDynamicSubscriptionFragment,
                    bundleOf("DynamicSubscriptionArgs" to DynamicSubscriptionArgs(SubscriptionSource.HOME, ScreenKind.LOCKED_NUMBER, number.tariffGroup)),
                )
            )
        }
    }

    /** Settings long-press: consumed, it opens nothing in this build (HomeTabLongClickListener). */
    fun onSettingsLongClicked() {
        navigate(NavEvent.NavigateTo(R.id.debugFragment, isGlobal = true))
    }

    fun onNewCallClicked() {
        viewModelScope.launch { NewCallClickedCoroutine(this@HomeTabViewModel).run() }
    }

    /** Offers the AI notes (hasBannerFlow). */
    suspend fun showAiNotesPromoDialogFunction() = ShowAiNotesPromoDialogFunction(this)()

    /** Offers the third number (canShowFlow). */
    suspend fun thirdNumberPromoCoroutine() = ThirdNumberPromoCoroutine(this)()

    /** A promo card or banner was tapped: it opens what it offers. */
    fun onPromoClicked(type: BannerType) = openInAppBanner(type)

    /** The in-app banner's action. */
    fun onActionView(type: BannerType) = openInAppBanner(type)

    /** A promo card's close button. */
    fun onPromoRemoveClicked(type: BannerType) = closeInAppBanner(type)

    /** The offer card's close button. */
    fun onDeleteOfferView() = closeInAppBanner(BannerType.OfferCard)
}
