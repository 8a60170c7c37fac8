package unnamed

import androidx.core.os.bundleOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The main screen's view model: the selected bottom tab, kept across process death, whether the
 * screen has been captured since it was last resumed, the greeting and permission requests made
 * once per start, the tab badges and the screens the main screen is asked to open.
 */
class MainViewModel(
    private val savedState: SavedStateHandle,
    private val preferences: PreferencesStore,
    private val repository: Repository,
    messagesRepository: MessagesRepository,
    recentCalls: RecentCallDataSource,
    private val dataStore: DataStore<Preferences>,
    private val navigator: Navigator,
) : BaseViewModel() {

    val tabState = TabState(savedState)

    init {
        // A notification or a widget asked for a tab or a screen (MainActivity's intents): it is
        // opened once, and the request is taken.
        navigator.observeState().onEach { screen ->
            when (screen) {
                ScreenType.MESSAGES -> tabState.open(NavigationEvent.MESSAGES)
                ScreenType.CALLS -> tabState.open(NavigationEvent.CALLS)
                ScreenType.CALL_RECORDER -> tabState.open(NavigationEvent.CALL_RECORDER)
                ScreenType.BANNER -> tabState.open(NavigationEvent.SUBSCRIPTION)
                else -> return@onEach
            }
            navigator.clearPendingNavigation()
        }.launchIn(viewModelScope)
    }

    /** The selected tab, as the bottom navigation follows it. */
    val selectedTabFlow: StateFlow<TabType>
        get() = tabState.selectedTab

    /**
     * Channels, not shared flows: a request made before the screen collects waits for it, and is
     * handled once.
     */
    private val greetingEvents = Channel<GreetingState>(Channel.BUFFERED)
    val greetingState: Flow<GreetingState> = greetingEvents.receiveAsFlow()

    private val permissionEvents = Channel<PermissionRequest>(Channel.BUFFERED)
    val permissionState: Flow<PermissionRequest> = permissionEvents.receiveAsFlow()

    private var isInitialized = true

    /** Unread incoming messages: the badge of the messages tab. */
    val uiState: Flow<Int> = combine(messagesRepository.getMessagesFlow(), repository.observeOwnNumbers()) { messages, own ->
        messages.count { it.numberTo in own && !it.isRead && !it.isReadLocally }
    }

    /** Missed calls not yet seen: the badge of the recents tab. */
    val userStateFlow: Flow<Int> = recentCalls.observeCalls().map { calls ->
        calls.count { it.isMissed && !it.isRead && !it.isReadLocally }
    }

    /** Whether the user has a number: the bottom banner is shown only then, on the home tab. */
    val subscriptionState: Flow<Boolean>
        get() = repository.config

    private val mutableCaptured = MutableStateFlow(false)
    val captured: StateFlow<Boolean> = mutableCaptured.asStateFlow()

    /** Analytics events of the main screen go out through the base tracker. */
    val navigationEvents: AppAnalyticsTracker
        get() = analytics

    fun setCaptured(captured: Boolean) {
        mutableCaptured.value = captured
    }

    /** The main screen is the root: back hides the app, as on the sign-in screen, instead of popping it. */
    override fun goBack() = navigate(NavEvent.HideApp)

    fun selectTab(tab: TabType) {
        tabState.select(tab)
    }

    /** Selects the tab whose menu item id is [id]; false for an id of no tab. */
    fun selectTab(id: Int): Boolean = tabState.select(id)

    /**
     * Once per start (or again when [isGreetingBlocked] asks for it) the first that holds is asked
     * for: the greeting of a user of the old app, then the microphone, then the notifications.
     */
    fun setupGreetingAndPermissions(isGreetingBlocked: Boolean) {
        viewModelScope.launch {
            if (!isInitialized && !isGreetingBlocked) return@launch
            isInitialized = false
            when {
                preferences.getAccountInfo() -> {
                    greetingEvents.send(GreetingState.GREETING)
                    // The greeting is shown once.
                    preferences.setOldUser(false)
                }
                preferences.deletePushGroups() -> permissionEvents.send(PermissionRequest.REQUEST_ALL)
                preferences.updatePushGroups() -> permissionEvents.send(PermissionRequest.REQUEST_PROTECTION)
            }
        }
    }

    fun updateMessageSelectedTabState() {
        selectTab(TabType.CHAT)
    }

    fun updateRecentSelectedTabState() {
        selectTab(TabType.RECENT)
    }

    /** The subscription offer. */
    fun openPurchase() {
        navigate(
            NavEvent.NavigateTo(
                R.id.action_global_to_snDynamicSubscriptionFragment,
                bundleOf("DynamicSubscriptionArgs" to DynamicSubscriptionArgs(SubscriptionSource.HOME, ScreenKind.PAYWALL, null)),
            )
        )
    }

    /** The call recorder, where the AI notes of recorded calls are. */
    fun openCallRecorder() {
        navigate(NavEvent.NavigateTo(R.id.global_to_call_recorder))
    }

    /** The install-widgets offer was turned down: it is not offered again. */
    fun onWidgetsDialogClosed() {
        viewModelScope.launch {
            dataStore.edit { it[SubscriptionPrefKeys.HAS_CLOSED_WIDGETS_DIALOG] = true }
        }
    }

    /** Once the splash is gone: the profile and the subscriptions are read again from the server. */
    fun refreshAndSync() {
        viewModelScope.launch {
            repository.syncUserProfile()
            repository.refreshSubscriptions()
        }
    }

    /** The repository a bought or restored subscription is read again from. */
    val subscriptionRepository: Repository
        get() = repository

    /** Whether the subscription bought from the main screen has been acted on. */
    val pendingAction = PendingAction()

    /** After the subscriptions changed: the profile, and with it the numbers, is read again. */
    suspend fun invalidate() {
        repository.syncUserProfile()
    }

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

    /** Opens the choice of a new number, as bought from the home screen. */
    fun openNewNumberSelection() {
        viewModelScope.launch { OpenNewNumberSelectionContinuation(this@MainViewModel)() }
    }

    /**
     * The selected tab, and as a flow the screens the main screen is asked to open from outside
     * (a notification, a widget): each request is handled once.
     */
    class TabState(
        private val savedState: SavedStateHandle,
        private val requests: Channel<NavigationEvent> = Channel(Channel.BUFFERED),
    ) : Flow<NavigationEvent> by requests.receiveAsFlow() {

        fun open(event: NavigationEvent) {
            requests.trySend(event)
        }

        private val mutableSelectedTab = MutableStateFlow(
            savedState.get<String>(KEY_SELECTED_TAB)?.let { name -> TabType.entries.firstOrNull { it.name == name } }
                ?: TabType.HOME
        )
        val selectedTab: StateFlow<TabType> = mutableSelectedTab.asStateFlow()

        fun select(tab: TabType) {
            savedState[KEY_SELECTED_TAB] = tab.name
            mutableSelectedTab.value = tab
        }

        /** Selects the tab whose menu item id is [id]; false for an id of no tab. */
        fun select(id: Int): Boolean {
            val tab = TabType.entries.firstOrNull { it.id == id } ?: return false
            select(tab)
            return true
        }
    }

    class PendingAction {
        var isHandled = false
            private set

        fun markHandled() {
            isHandled = true
        }
    }

    companion object {
        private const val KEY_SELECTED_TAB = "MAIN_SELECTED_TAB"
    }
}
