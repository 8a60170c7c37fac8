package com.belrelix.second.phone.feature.onboarding.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics
import com.belrelix.second.phone.core.api.interceptor.NavigateNextFactory
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import unnamed.ScreenEvent
import extensions.savedState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.NavEvent as NavigationCommand
import unnamed.ActivePageCollector
import unnamed.InitialLoadContinuation
import unnamed.OnboardingPage
import unnamed.OnboardingPageType
import unnamed.OptInGroupRepository
import unnamed.RemoteConfigRepository

class OnboardingViewModel(
    savedState: SavedStateHandle,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val optInGroupRepository: OptInGroupRepository,
    private val amplitudeAnalytics: AmplitudeAnalytics,
    private val navigateNextFactory: NavigateNextFactory,
) : BaseViewModel() {

    /**
     * Fixed two-page list, exposed read-only so no page can be added or removed after
     * construction.
     */
    private val pages = MutableStateFlow(
        listOf(
            OnboardingPage(type = OnboardingPageType.PAGE_1),
            OnboardingPage(type = OnboardingPageType.PAGE_2)
        )
    ).asStateFlow()

    /**
     * Stored in SavedStateHandle under ACTIVE_PAGE_INDEX, so the current page survives process
     * recreation; a fresh start opens page 0.
     */
    val activePageIndex = savedState.savedState(ACTIVE_PAGE_INDEX, 0)
    val activePage = activePageIndex.asStateFlow()

    init {
        // Attached before the initial load launches, so page changes that load triggers reach
        // ActivePageCollector.
        activePage.onEach(
            ActivePageCollector(viewModel = this)
        ).launchIn(scope = viewModelScope)
        service.sendEvent(event = ScreenEvent.Onboarding)
        viewModelScope.launch(
            block = InitialLoadContinuation(this@OnboardingViewModel)
        )
    }

    override fun onBackPressed() {
        publish(command = NavigationCommand.Back)
    }

    private companion object {
        const val ACTIVE_PAGE_INDEX = "ACTIVE_PAGE_INDEX"
    }
}
