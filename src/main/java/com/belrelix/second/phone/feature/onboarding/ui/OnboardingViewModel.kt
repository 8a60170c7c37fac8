/*
 * Runs a fixed two-page onboarding pager and then moves on to the number screen. The active page
 * index is kept in saved state, and each value it takes is passed to an ActivePageCollector.
 * Clicks arrive through the EventPoster from events(). Each click either moves the index forward
 * or navigates away. Construction also logs the screen and launches an InitialLoadContinuation.
 * Separately, loadOptInGroup waits for remote config and then stores the user's A/B group.
 */
package com.belrelix.second.phone.feature.onboarding.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics
import com.belrelix.second.phone.core.api.interceptor.NavigateNextFactory
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import unnamed.ScreenEvent
import extensions.savedState
import com.belrelix.second.phone.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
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
import unnamed.AbGroup
import unnamed.OnboardingEvent
import unnamed.OptinAbTest
import unnamed.ReactivationEvent

class OnboardingViewModel(
    savedState: SavedStateHandle,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val optInGroupRepository: OptInGroupRepository,
    private val amplitudeAnalytics: AmplitudeAnalytics,
    private val navigateNextFactory: NavigateNextFactory,
) : BaseViewModel() {

    /**
     * The list is fixed at two entries and exposed read-only, so lastIndex is 1.
     */
    private val pages = MutableStateFlow(
        listOf(
            OnboardingPage(type = OnboardingPageType.PAGE_1),
            OnboardingPage(type = OnboardingPageType.PAGE_2)
        )
    ).asStateFlow()

    /**
     * Kept in the SavedStateHandle under ACTIVE_PAGE_INDEX, starting at 0 when nothing is stored
     * there. onActionClick writes it, and activePage and currentPage read the same value.
     */
    val activePageIndex = savedState.savedState(ACTIVE_PAGE_INDEX, 0)
    val activePage = activePageIndex.asStateFlow()

    init {
        // Gets the starting index and every later one, for as long as viewModelScope lives.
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

    /** The page the pager shows. */
    val currentPage: StateFlow<Int>
        get() = activePage

    /** Takes what the user did on the screen. */
    fun interface EventPoster {
        fun post(event: Any)
    }

    /**
     * Built once from onEvent, so every caller of events() gets the same poster.
     */
    private val eventPoster = EventPoster(::onEvent)

    fun events(): EventPoster = eventPoster

    private fun onEvent(event: Any) {
        // Any event other than these two is ignored.
        when (event) {
            ActionEvent.Click -> onActionClick()
            ReactivationEvent.Confirm -> navigate(NavigationCommand.OpenSubscriptions)
        }
    }

    /** The action button: the next page, or the choice of a number after the last one. */
    private fun onActionClick() {
        // With the two fixed pages, index 0 moves the pager to 1. At index 1, which equals
        // lastIndex, the click navigates to the number fragment instead.
        val index = activePageIndex.value
        // Tracked before the index changes, so the tap is reported with the page the user was on.
        service.track(OnboardingEvent.ContinueTap(infoTypeOf(index)))
        if (index < pages.value.lastIndex) {
            activePageIndex.value = index + 1
        } else {
            navigate(navigateNextFactory.create(R.id.onboardingNumberFragment, R.id.onboardingFragment))
        }
    }

    internal fun trackPageShown(index: Int) {
        // An index outside the pages tracks nothing.
        val page = pages.value.getOrNull(index) ?: return
        // The info type comes from the page type's ordinal, not from the index that was passed in.
        service.track(OnboardingEvent.ViewOnboarding(infoTypeOf(page.type.ordinal), OnboardingEvent.ON_BOARDING_EXPERIMENT.OLD))
    }

    /** Once remote config is ready, the user's opt-in group is kept for the messages they send. */
    internal suspend fun loadOptInGroup() {
        // Suspends until isInitialized holds true, so optinAbTest is read only after config is
        // ready.
        remoteConfigRepository.isInitialized.first { it }
        val group = when (remoteConfigRepository.optinAbTest) {
            OptinAbTest.GROUP_A -> AbGroup.A
            OptinAbTest.GROUP_B -> AbGroup.B
        }
        optInGroupRepository.onAbGroupChanged(group)
    }

    /**
     * Clamps the index, so a negative one maps to the first info type and one past the end maps to
     * the last, and entries[...] cannot throw.
     */
    private fun infoTypeOf(index: Int): OnboardingEvent.InfoType =
        OnboardingEvent.InfoType.entries[index.coerceIn(0, OnboardingEvent.InfoType.entries.lastIndex)]

    private companion object {
        const val ACTIVE_PAGE_INDEX = "ACTIVE_PAGE_INDEX"
    }
}
