package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that emits a ScheduleItemSelected message carrying the clicked item and the view
 * model's current dndState.
 */
internal class OnClickItemSuspendLambda(
    val viewModel: DoNotDisturbViewModel,
    val item: ScheduleItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.messageChannel.emit(ScheduleItemSelected(item, viewModel.dndState))
    }
}
