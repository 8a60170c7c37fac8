/*
 * Handles an index callback by recomputing that index's time in the repository on a background
 * dispatcher, inside the view model's scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchIndexFunction(
    private val receiver: ScheduleTimeViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        receiver.viewModelScope.launch(Dispatchers.Default) {
            receiver.repository.updateTimeForIndex(
                index = index,
                currentCalendar = receiver.getCurrentCalendar(),
                filtered = receiver.getLastSchedule(),
            )
        }
    }
}
