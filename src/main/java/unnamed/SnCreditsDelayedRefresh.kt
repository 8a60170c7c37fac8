/*
 * Waits five seconds, then opens credits if the view model is still loading.
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend fun delayedActionAfterFiveSeconds(viewModel: SnCreditsViewModel) {
    delay(5000)
    if (viewModel.isLoading.value) {
        viewModel.openCredits()
    }
}
