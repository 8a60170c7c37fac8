/*
 * Holds shared state for the recents screen. The selected tab is restored from SavedStateHandle,
 * and tab-selection and refresh streams are exposed to the UI. An init block copies the profile's
 * selected number into selectedNumber for as long as viewModelScope lives. Finally, onCreated
 * sends a Load command through the base service.
 */
package com.belrelix.second.phone.secondphone.view.fragment.recent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import calls.CallRegister
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import navigation.NavigationToContactNumberSelectionFactory
import navigation.NavigationToSubscriptionFactory
import repositories.UserProfileRepository
import commands.RecentTabCommand
import recenttab.RecentsTab

@Suppress("LongParameterList")
class RecentTabViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val callRegister: CallRegister,
    private val userProfileRepository: UserProfileRepository,
    private val navigationToContactNumberSelectionFactory: NavigationToContactNumberSelectionFactory,
    val navigationToSubscriptionFactory: NavigationToSubscriptionFactory,
) : BaseViewModel() {
    /**
     * Written only by the profile collector in init, so it stays null until the first profile
     * arrives and becomes null again whenever the profile or its selectedNumber is null.
     */
    var selectedNumber: String? = null

    var searchQuery: String? = null

    /**
     * Falls back to RecentsTab.All when nothing is stored under SELECTED_TAB_KEY, for example on a
     * first launch; this class reads the key but never writes it.
     */
    private val selectedTabState = MutableStateFlow(
        savedStateHandle.get<RecentsTab>(SELECTED_TAB_KEY) ?: RecentsTab.All
    )

    val selectedTabFlow = selectedTabState.asStateFlow()

    /**
     * extraBufferCapacity = 1 lets a single emission be buffered instead of suspending the sender.
     */
    private val tabSelectionEvents = MutableSharedFlow<RecentsTab>(extraBufferCapacity = 1)
    /**
     * Replay is 0, so a subscriber that arrives after a selection does not receive it.
     */
    val tabSelectionFlow =
        tabSelectionEvents.shareIn(viewModelScope, SharingStarted.Lazily, 0)

    /**
     * Without replay or buffer, an emit with no subscribers is dropped, and with subscribers it
     * suspends until each has received the value.
     */
    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshFlow = refreshEvents.asSharedFlow()

    init {
        userProfileRepository.observeUserProfile()
            .onEach { profile ->
                selectedNumber = profile?.selectedNumber
            }
            .launchIn(viewModelScope)
    }

    override fun onCreated() {
        service.send(RecentTabCommand.Load)
    }

    companion object {
        /**
         * Key under which the selected tab is read back from the saved state.
         */
        private const val SELECTED_TAB_KEY = "RecentsSelectedTab"
    }
}
