/*
 * Drives the main activity's screen state: splash visibility, system bar styling, and splash
 * animation flags kept in the SavedStateHandle. It also works out a launch target from the
 * first-launch interactor. In init it starts three collectors in viewModelScope. Each navigation
 * destination id is turned into a new SystemBarsState. A MAIN launch target triggers
 * firstLaunchInteractor.b(). The launch target is combined with incoming tab actions so that chat
 * actions navigate to a chat screen, but only once the target is MAIN.
 */
package com.belrelix.second.phone.secondphone.view.activity

import aa.MainNavigationInteractor
import aa.MainTabAction
import aa.MainTabActionInteractor
import unnamed.TabType
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment
import com.belrelix.second.phone.R
import k5.savedStateProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import m4.FirstLaunchInteractor
import pa.LaunchTarget
import pa.SystemBarsState
import pa.SystemBarsStyle
import n5.ChatMode

class MainActivityViewModel(
    savedState: SavedStateHandle,
    private val mainNavigationInteractor: MainNavigationInteractor,
    private val firstLaunchInteractor: FirstLaunchInteractor,
    private val mainTabActionInteractor: MainTabActionInteractor
) : BaseViewModel() {

    // SplashScreen
    private val splashVisibleState = MutableStateFlow(value = false)
    val splashVisible = splashVisibleState.asStateFlow()

    // Theme
    private val systemBarsState = MutableStateFlow(value = SystemBarsState())
    /**
     * Replaced as a whole by updateSystemBarsStyle each time the navigation interactor emits a
     * destination id.
     */
    val systemBars = systemBarsState.asStateFlow()

    // define, which destinations require dark status bar
    private val darkThemeDestinations = setOf(R.id.homeFragment)

    // define, which destinations are main destinations and require empty status/nav bars
    private val emptySet = setOf<Int>()

    // define, which destinations are no destinations(dialogs) to let background to update nav/status bars style
    private val noDestinationIds = emptySet

    // Animation
    private val splashAnimationShownState =
        savedState.savedStateProperty("SPLASH_ANIMATION_SHOWN", false)
    /**
     * The shown and finished flags are read from savedState under fixed keys with a default of
     * false.
     */
    val splashAnimationShown = splashAnimationShownState.asStateFlow()

    private val splashAnimationFinishedState =
        savedState.savedStateProperty("SPLASH_ANIMATION_FINISHED", false)
    val splashAnimationFinished = splashAnimationFinishedState.asStateFlow()

    /**
     * Each c() value switches to a fresh collection of d(), cancelling the previous one. Each d()
     * value is mapped together with that first-launch flag into a LaunchTarget. Shared lazily with
     * replay 1, so both init collectors use one upstream and a late collector still gets the
     * latest target.
     */
    val firstLaunchState = firstLaunchInteractor.c()
        .flatMapLatest { isFirstLaunch -> firstLaunchInteractor.d().map { LaunchTarget.forState(it, isFirstLaunch) } }
        .distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)

    init {
        // theme update
        mainNavigationInteractor.b().onEach { destinationId -> updateSystemBarsStyle(destinationId) }.launchIn(viewModelScope)

        // first launch logic
        firstLaunchState.onEach { launchTarget ->
            if (launchTarget == LaunchTarget.MAIN) {
                // Runs once per distinct MAIN emission, because consecutive duplicates are
                // filtered out upstream.
                firstLaunchInteractor.b()
            }
        }.launchIn(viewModelScope)

        // notification actions
        combine(
            firstLaunchState,
            mainTabActionInteractor.e()
        ) { launchTarget: LaunchTarget, tabAction: MainTabAction ->
            // navigate only if the main screen is the launch target
            if (launchTarget != LaunchTarget.MAIN) return@combine

            // combine also re-runs when the launch target changes, so a tab action that arrived
            // earlier is handled once the target becomes MAIN. d() is called for every such
            // action, chat or not.
            mainTabActionInteractor.d()
            // process chat specific action
            if (tabAction.a() == TabType.CHAT) {
                // If either argument is absent or null, the action is dropped without navigating.
                val sender = tabAction.b()["ARGS_MESSAGE_SENDER"] as String? ?: return@combine
                val provider = tabAction.b()["ARGS_MESSAGE_RECIPIENT"] as String? ?: return@combine
                // The recipient value is passed first and the sender second.
                navigate(
                    R.id.action_global_to_chatFragment,
                    ChatFragment.newInstance(provider, sender, ChatMode.HISTORY),
                    R.id.mainFragment
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun updateSystemBarsStyle(destinationId: Int) {
        // Only homeFragment gets a DARK status bar; every other id gets LIGHT.
        val statusBarStyle = if (destinationId in darkThemeDestinations) {
            SystemBarsStyle.DARK
        } else {
            SystemBarsStyle.LIGHT
        }

        // emptySet is empty, so this is true for every id and the navigation bar is always LIGHT.
        // For example, homeFragment gives DARK status, LIGHT navigation and fullscreen.
        val isContentFullScreen = destinationId !in emptySet
        val navigationBarStyle = if (isContentFullScreen) SystemBarsStyle.LIGHT else statusBarStyle
        // noDestinationIds is the same empty set, so this is false for every id.
        val isBackgroundNeedToUpdate = destinationId in noDestinationIds

        // The previous value is ignored; a new state is built from the id alone.
        systemBarsState.update {
            SystemBarsState(
                statusBarsStyle = statusBarStyle,
                navigationBarsStyle = navigationBarStyle,
                isContentFullscreen = isContentFullScreen,
                isBackgroundNeedToUpdate = isBackgroundNeedToUpdate
            )
        }
    }
}
