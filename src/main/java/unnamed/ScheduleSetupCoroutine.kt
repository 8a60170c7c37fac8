/*
 * Wires the schedule dialog's view-model flows to their collectors: time range, status text,
 * result and tab title colours. Each flow runs as its own job in the given scope, so all collect
 * concurrently and stop when that scope is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ScheduleSetupCoroutine(private val owner: ScheduleTimeDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.viewModel.timeRange
            .onEach(TimeRangeCollector(owner))
            .launchIn(scope)

        owner.viewModel.status
            .onEach(ScheduleStatusCollector(owner))
            .launchIn(scope)

        // A result emission also dismisses the dialog.
        owner.viewModel.resultFlow
            .onEach(ScheduleResultCollector(owner))
            .launchIn(scope)

        owner.viewModel.tabTitleColors
            .onEach(TabTitleColorCollector(owner))
            .launchIn(scope)
    }
}
