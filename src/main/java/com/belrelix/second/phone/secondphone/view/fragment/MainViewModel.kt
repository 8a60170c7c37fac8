/*
 * View model for the main screen. It keeps the selected tab in saved state and turns tab-change
 * actions into a MainTab state. It pairs message and recent lists with the latest non-null user
 * profile, and sends one-shot greeting or permission events. setupGreetingAndPermissions is the
 * only method; it sends at most one event per run.
 */
package com.belrelix.second.phone.secondphone.view.fragment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import aa.MainNavigationInteractor
import aa.MainTabActionInteractor
import aa.TabActionEvent
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import f6.RecentsRepository
import k5.savedStateProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import l7.MessagesRepository
import m4.CallsInteractor
import qa.GreetingType
import qa.MainTab
import qa.PermissionType
import unnamed.TabType
import r4.UserProfileRepository
import v5.UserPrefsDataSource

class MainViewModel(
    private val savedState: SavedStateHandle,
    private val mainNavigationInteractor: MainNavigationInteractor,
    private val userPrefsDataSource: UserPrefsDataSource,
    private val mainTabActionInteractor: MainTabActionInteractor,
    private val userProfileRepository: UserProfileRepository,
    private val callsInteractor: CallsInteractor,
    private val messagesRepository: MessagesRepository,
    private val recentsRepository: RecentsRepository
) : BaseViewModel() {

    var isHandled = false

    /**
     * Reads and writes go through savedState under KEY_SELECTED_TAB, with TabType.HOME as the
     * starting value.
     */
    private val selectedTab = savedState.savedStateProperty(KEY_SELECTED_TAB, TabType.HOME)
    val selectedTabFlow = selectedTab.asStateFlow()

    /**
     * Because greeting subscribes eagerly, emit has a collector at once. One value can wait in the
     * buffer; a second emit suspends until the first is taken.
     */
    private val greetingEvents = MutableSharedFlow<GreetingType>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    /**
     * Replay 0 means a value is lost if no UI collector is active when it passes.
     */
    val greeting = greetingEvents.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 0)

    /**
     * Starts true, so the first run of setupGreetingAndPermissions does its checks; every run that
     * gets past the guard sets it to false.
     */
    private var isInitialized = true
    private val permissionEvents = MutableSharedFlow<PermissionType>(replay = 0, extraBufferCapacity = 1)
    val permissions = permissionEvents.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 0)

    /**
     * Only Changed events count. Lazily starts upstream on the first collector and holds NONE
     * until a Changed event arrives.
     */
    val mainTab = mainTabActionInteractor.observeTabActions()
        .filterIsInstance<TabActionEvent.Changed>()
        .map { it.target.mapToMainTab() }
        .stateIn(viewModelScope, SharingStarted.Lazily, MainTab.NONE)

    private val userProfiles = userProfileRepository.observeUserProfile().filterNotNull()

    /**
     * flatMapLatest cancels the old message stream whenever a new profile comes in, so every pair
     * carries the newest profile.
     */
    val messages = userProfiles
        .flatMapLatest { userProfile ->
            messagesRepository.observeMessages().map { userProfile to it }
        }

    /**
     * Same pairing for recents. Each collector of these cold flows starts its own upstream
     * subscription.
     */
    val recents = userProfiles
        .flatMapLatest { userProfile ->
            recentsRepository.observeRecents().map { userProfile to it }
        }

    fun setupGreetingAndPermissions(isGreetingBlocked: Boolean) {
        // Runs the preference checks on Dispatchers.Default.
        viewModelScope.launch(Dispatchers.Default) {
            // Only the first call runs the checks unless the flag asks for them again
            if (!isInitialized && !isGreetingBlocked) return@launch
            isInitialized = false
            // Only the first true branch emits. If greeting and microphone are both required, only
            // GREETING is sent; if none is required, nothing is.
            when {
                userPrefsDataSource.isGreetingRequired() -> {
                    greetingEvents.emit(GreetingType.GREETING)
                }
                userPrefsDataSource.isMicrophoneRequired() -> {
                    permissionEvents.emit(PermissionType.MICROPHONE)
                }
                userPrefsDataSource.isNotificationsRequired() -> {
                    permissionEvents.emit(PermissionType.NOTIFICATIONS)
                }
            }
        }
    }

    companion object {
        private const val KEY_SELECTED_TAB = "MAIN_SELECTED_TAB"
    }
}
