/*
 * Saves each schedule the view model emits, once it has held steady for 300 ms and differs from
 * the last one passed on.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn

class ScheduleCollectorLambda(private val viewModel: DoNotDisturbViewModel) {
    /**
     * This returns at once, and collection keeps running in the scope until that scope is
     * cancelled.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.scheduleFlow
            .debounce(DEBOUNCE_DELAY)
            .distinctUntilChanged()
            .onEach { ScheduleTimeLambda(viewModel).invoke(it) }
            .launchIn(scope)
    }

    companion object {
        private const val DEBOUNCE_DELAY = 300L
    }
}
