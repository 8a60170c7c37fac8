/*
 * Runs as a suspend block and asks the recent-tab view model to navigate to the new-call screen.
 */
package unnamed

import com.belrelix.second.phone.core.ui.navigation.NewCallArgs
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class NewCallCoroutine(
    val viewModel: RecentTabViewModel,
    receiver: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Opens the new-call sheet with its default arguments.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The event is built from the view model's queue with default NewCallArgs.
        viewModel.navigate(viewModel.uiEventQueue.create(NewCallArgs()))
    }
}
