/*
 * Drives a two-page onboarding screen. It exposes a fixed page list and logs a view event whenever
 * the saved active page index changes. On creation it runs a one-shot setup: it waits for remote
 * config to report that it is initialized, then applies and logs the opt-in group and the step
 * group, and logs the language and region. It then shows a reactivation alert if the account's
 * silent-mode snapshot is true. Back navigation hides the app instead of returning to an earlier
 * screen.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.model.AccountReactivationAlertMessageUi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class OnboardingViewModel(
    handle: SavedStateHandle,
    private val prefs: RemoteConfigRepository,
    private val groupUseCase: Executor2,
    private val stepUseCase: Repository,
    private val reactivationUseCase: UserDataInteractor,
    private val analytics: AnalyticsTracker2,
    calc: Calc,
    private val navigator: Navigator
) : BaseViewModel() {

    /**
     * states
     */
    val pagesState: StateFlow<List<OnboardingPage>> = MutableStateFlow(
        listOf(
            OnboardingPage(PageType.PAGE_1),
            OnboardingPage(PageType.PAGE_2),
        )
    ).asStateFlow()

    /**
     * Held in the saved-state handle, so the active index can be restored for a new instance of
     * this view model.
     */
    private val activePageIndex = handle.getStateFlow(0, "ACTIVE_PAGE_INDEX")

    /**
     * init block
     */
    init {
        /**
         * analytics
         */
        activePageIndex
            .asStateFlow()
            .onEach { index ->
                when (pagesState.value.getOrNull(index)?.type) {
                    // A StateFlow emits its current value on collection, so the starting page is
                    // tracked at once. An index with no page (for example 2, with two pages) gets
                    // null from getOrNull and tracks nothing.
                    PageType.PAGE_1 -> lazyDependency.track(
                        OnboardingEvent.ViewOnboarding(OnboardingEvent.InfoType.INFO_1, OnboardingEvent.ON_BOARDING_EXPERIMENT.OLD)
                    )

                    PageType.PAGE_2 -> lazyDependency.track(
                        OnboardingEvent.ViewOnboarding(OnboardingEvent.InfoType.INFO_2, OnboardingEvent.ON_BOARDING_EXPERIMENT.OLD)
                    )

                    else -> Unit
                }
            }
            .launchIn(viewModelScope)

        // The steps run in order in one coroutine, so every config read below happens only after
        // the first initialized value arrives.
        viewModelScope.launch {
            /**
             * prefs initialization state
             */
            prefs.isInitialized().first()

            /**
             * group
             */
            val optinGroup = prefs.getOptinGroup()
            // The group is applied before it is reported to analytics.
            groupUseCase.execute(optinGroup)
            // This when has no else branch, so a new OptinGroup value fails to compile until it is
            // mapped here.
            analytics.trackGroup(
                when (optinGroup) {
                    OptinGroup.GROUP_A -> OnboardingEvent.Group.GroupA
                    OptinGroup.GROUP_B -> OnboardingEvent.Group.GroupB
                }
            )

            /**
             * step
             */
            val stepGroup = prefs.getStepGroup()
            stepUseCase.process(stepGroup)
            // Like the group mapping, this needs a branch for each StepGroup value.
            analytics.trackStep(
                when (stepGroup) {
                    StepGroup.GROUP_A -> OnboardingEvent.StepGroup.GroupA
                    StepGroup.GROUP_B -> OnboardingEvent.StepGroup.GroupB
                }
            )

            /**
             * language and region
             */
            analytics.trackFirst(prefs.getLanguage())
            analytics.trackSecond(prefs.getRegion())

            /**
             * account silent mode
             * in case it's active - notify user about this
             */
            when (reactivationUseCase.getSilentModeSnapshot().getOrNull()) {
                // Only an explicit true shows the alert; false or null leaves the screen
                // unchanged.
                true -> {
                    showAlert(AccountReactivationAlertMessageUi)
                }

                else -> {}
            }
        }
    }

    /**
     * handlers
     */
    override fun goBack() {
        // Leaving onboarding backgrounds the app instead of popping a screen.
        navigate(NavEvent.HideApp)
    }
}
