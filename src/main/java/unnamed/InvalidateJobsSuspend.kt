/*
 * Publishes the given TimeData as the view model's mutableTime value.
 */
package unnamed

internal class InvalidateJobsSuspend(
    val viewModel: ScheduleTimeViewModel,
){
    suspend operator fun invoke(item: TimeData){
        viewModel.mutableTime.value = item
    }
}
