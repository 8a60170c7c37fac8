/*
 * Writes each TimeData it receives into the view model's currentTime.
 */
package unnamed

internal class ScheduleInvalidateCollector(val viewModel: ScheduleTimeViewModel) {

    suspend fun collect(timeData: TimeData) {
        viewModel.currentTime.value = timeData
    }
}
