/*
 * Backs the recents tab. It keeps the selected page in the saved state handle and sends navigation
 * events. It turns a pending number into a call or into the new-number selection. The
 * selected-number and balance streams are collected from construction until viewModelScope ends.
 * onStartCall needs pendingNumber and pendingCallerName set beforehand.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.call.ui.activity.CallActivity
import com.belrelix.second.phone.feature.contact.ui.add.AddEditContactFragment
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class RecentTabViewModel(
    private val savedStateHandle: SavedStateHandle,
    val callRepository: ContactLoader,
    private val numberInfoRepository: Repository,
    val contactsRepository: RecentCallDataSource,
    private val balanceRepository: BalanceRepository,
    private val tariffNavigator: ContactDetailsNavigation,
    private val contactsRouter: ContactsRouter,
    private val numberPurposeRouter: Cache,
    val eventLogger: EventTracker,
    private val settingsRepository: SubscriptionLocalDataSource,
    private val adsManager: VerificationDialogNavigation,
    val analyticsLogger: AnalyticsTracker,
    val uiEventQueue: UiEventQueue,
) : BaseViewModel() {

    /**
     * Both values must be non-null when onStartCall runs, or no call is started.
     */
    var pendingCallerName: String? = null
    var pendingNumber: String? = null
    var startingCall: Boolean = false
    var selectedRecent: CallListItem? = null

    private val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /** The deletion's progress, as deleteCall sets it (shown as [loading]). */
    val state: MutableStateFlow<Boolean> get() = _isLoading

    /**
     * Starts on the page that onPageSelected saved under this key, or All if none was saved.
     */
    val selectedTab: MutableStateFlow<RecentTab> = MutableStateFlow(savedStateHandle["RecentsSelectedTab"] ?: RecentTab.All)
    val selectedTabFlow = selectedTab.asStateFlow()

    private val _navigationEvents = MutableSharedFlow<NavEvent>(replay = 0, extraBufferCapacity = 1)
    /**
     * Shared eagerly with no replay, so an event sent while nothing collects is lost.
     */
    val navigationEventsFlow = _navigationEvents.shareIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * With no buffer, emit suspends until each subscriber takes the action; with no subscribers
     * the action is dropped.
     */
    private val _viewActions = MutableSharedFlow<ViewAction>()
    val viewActionsFlow = _viewActions.asSharedFlow()

    /** The view actions as RecentTabStartCallContinuation sends them. */
    val viewActions: MutableSharedFlow<ViewAction> get() = _viewActions

    init {
        numberInfoRepository.observeSelected().onEach { onSelectedChanged(it) }.launchIn(viewModelScope)
        // filterIsInstance drops any emission that is not a Balance, so onBalanceChanged never
        // gets null from here.
        balanceRepository.observeBalance().filterIsInstance<Balance>().map { it }
            .onEach {
                onBalanceChanged(it)
            }.launchIn(viewModelScope)

    }


    override fun onScreenCreated() {
        eventTracker().track(RecentsEvent.ViewRecents)
    }

    fun openAddContact(number: String) {
        val args = AddEditContactFragment.createArguments(ContactOrigin.CALLS, null, number, null)
        navigate(NavEvent.NavigateTo(R.id.action_global_to_addEditContactFragment, args, null, false))
    }

    fun logAdBannerShown() {
        analyticsLogger.trackEvent(
            AnalyticsEvent(
                name = "view_ad_banner",
                params = mapOf(
                    "ad_banner_shown" to "1",
                    "placement" to "banner_inline_calls",
                    "ad_format" to "nt"
                )
            )
        )
    }


    private fun onSelectedChanged(value: UserPhoneNumber?) {

    }

    private fun onBalanceChanged(value: Balance?) {

    }

    /** The call providers are registered (ready for the call), as CallInvitesRegistrar does it. */
    private suspend fun onStartCallInvites() {
        CallInvitesRegistrar(this).run()
    }

    fun onStartCall(isOnboarded: Boolean) {
        startingCall = false
        // Registration and the number lookup run in separate coroutines, so navigation does not
        // wait for registration.
        viewModelScope.launch { onStartCallInvites() }
        viewModelScope.launch {
            // A missing value or missing number info ends the lookup and leaves the pending values
            // as they were.
            val number = pendingNumber ?: return@launch
            val callerName = pendingCallerName ?: return@launch
            val numberInfo = numberInfoRepository.getNumberInfo(number) ?: return@launch
            // For example, status PENDING opens the new-number selection instead of the call.
            // ACTIVE logs the tap and opens CallActivity with the number and name. Any other
            // status only clears the pending pair.
            when (numberInfo.status) {
                NumberInfo.Status.INACTIVE, NumberInfo.Status.PENDING -> {
                    val args = NumberPurposeFragment.createArguments(EntryPoint.RECENTS, DialogType.NEW_NUMBER, null)
                    navigate(NavEvent.NavigateTo(R.id.action_global_to_new_number_selection, args, null, false))
                    pendingNumber = null
                    pendingCallerName = null
                }
                NumberInfo.Status.ACTIVE -> {
                    eventTracker().track(RecentsEvent.RecentCallTap)
                    navigateWithDefaults(R.id.action_global_to_callActivity, CallActivity.createArguments(number, callerName))
                    pendingNumber = null
                    pendingCallerName = null
                }
                else -> {
                    pendingNumber = null
                    pendingCallerName = null
                }
            }
        }
    }

    /**
     * Only the name is stored; pendingNumber must also be set before onStartCall.
     */
    fun showFreeNumberDialog(s: String) {
        pendingCallerName = s
        navigateWithDefaults(
            R.id.freeNumberDialog,
            bundleOf(
                "isCall" to true
            )
        )
    }

    fun navigateTo(lb: NavigationDestination) {
        navigate(numberPurposeRouter.eventFor(lb))
    }

    /** The selected page, as the tab reads it. */
    val tabState = RecentTabState(selectedTabFlow)

    /** A page was shown: it is kept, and restored when the tab is opened again. */
    fun onPageSelected(position: Int) {
        // position is used as a RecentTab ordinal: 0 gives All, 1 gives Missed, and any other
        // value throws.
        val tab = RecentTab.entries[position]
        selectedTab.value = tab
        // Saved so that selectedTab starts on this page after the view model is recreated.
        savedStateHandle["RecentsSelectedTab"] = tab
    }
}

/** The pages of the recents tab, at their pager positions. */
enum class RecentTab(val tab: Int) { All(0), Missed(1) }

class RecentTabState(val selectedTabFlow: StateFlow<RecentTab>)

/**
 * What the recents screen is asked to do besides navigating ([RecentTabViewModel.viewActionsFlow]):
 * the pending call waits for the screen (the microphone) before [RecentTabViewModel.onStartCall].
 */
typealias ViewAction = Unit
