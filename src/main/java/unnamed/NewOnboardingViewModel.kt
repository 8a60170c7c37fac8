package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * The onboarding of the new flow: pages that the action button steps through, one at a time; the
 * last one stores that the onboarding is passed, and the start flow then shows the main screen.
 */
class NewOnboardingViewModel(private val firstLaunchInteractor: EntryRepository) : BaseViewModel() {

    /** Hands the screen's analytics events to the tracker. */
    fun interface EventConsumer {
        fun onEvent(event: AppAnalyticsEvent)
    }

    val onboardingPages: List<PageUi> = OnboardingPageType.entries.map { it.content }

    private val mutableState = MutableStateFlow(NewOnboardingStateUi())
    val onboardingStateUi: StateFlow<NewOnboardingStateUi> = mutableState.asStateFlow()

    private val mutableCurrentPage = MutableStateFlow(0)

    /** The index of the page shown. */
    val currentPage: StateFlow<Int> = mutableCurrentPage.asStateFlow()

    val eventConsumer = EventConsumer { event -> analytics.track(event) }

    /** The pages are laid out: the screen is shown from its start page on. */
    fun onItemsLoaded() {
        if (mutableState.value.initialLoadComplete) return
        mutableState.update {
            it.copy(isDataLoaded = true, pages = onboardingPages, initialLoadComplete = true)
        }
        trackPage(mutableState.value.startPageIndex)
    }

    /** The action button: the next page, or the onboarding passed after the last one. */
    fun onActionClick() {
        val page = mutableCurrentPage.value
        analytics.track(OnboardingEvent.ContinueTap(infoTypeOf(page)))
        if (page < onboardingPages.lastIndex) {
            mutableCurrentPage.value = page + 1
            trackPage(page + 1)
        } else {
            viewModelScope.launch { firstLaunchInteractor.refresh() }
        }
    }

    /** The record-audio permission was asked for: the onboarding goes on either way. */
    fun onPermissionResult(granted: Boolean) {
        Timber.d("Onboarding permission granted: %b", granted)
        onActionClick()
    }

    /** Back from the app's settings page, where the permission may have been granted. */
    fun onSettingsResult(granted: Boolean) {
        onPermissionResult(granted)
    }

    /** A link of the agreement text: the terms or the privacy policy. */
    fun onLinkEntryClick(url: String) {
        navigateWithString(url)
    }

    override fun goBack() {
        // Back on onboarding hides the app instead of returning to an earlier screen.
        navigate(NavEvent.HideApp)
    }

    private fun trackPage(index: Int) {
        analytics.track(OnboardingEvent.ViewOnboarding(infoTypeOf(index), OnboardingEvent.ON_BOARDING_EXPERIMENT.NEW2))
    }

    private fun infoTypeOf(index: Int): OnboardingEvent.InfoType =
        OnboardingEvent.InfoType.entries[index.coerceIn(0, OnboardingEvent.InfoType.entries.lastIndex)]
}
