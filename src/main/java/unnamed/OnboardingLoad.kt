package unnamed

import kotlinx.coroutines.CoroutineScope
import com.belrelix.second.phone.feature.onboarding.ui.OnboardingViewModel as FirstOnboardingViewModel

/** Where the opt-in group of the experiment is kept: the messages repository sends it with each message. */
typealias OptInGroupRepository = AbGroupListener

/** Tracks each page of the first onboarding as it is shown. */
class ActivePageCollector(private val viewModel: FirstOnboardingViewModel) : suspend (Int) -> Unit {
    override suspend fun invoke(pageIndex: Int) {
        viewModel.trackPageShown(pageIndex)
    }
}

/** The first onboarding's initial load, run in its view model's scope. */
fun InitialLoadContinuation(viewModel: FirstOnboardingViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.loadOptInGroup()
}
