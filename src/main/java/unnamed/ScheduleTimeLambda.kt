/*
 * Saves a schedule time and, only when saving succeeds, fetches the schedule again from the view
 * model's repository.
 */
package unnamed

import com.belrelix.second.phone.feature.dontdisturb.data.datasource.model.ScheduleTime

class ScheduleTimeLambda(private val viewModel: DoNotDisturbViewModel) {
    suspend operator fun invoke(time: ScheduleTime) {
        viewModel.scheduleRepository.saveSchedule(time).onSuccess {
            viewModel.repository.fetchSchedule()
        }
    }
}
