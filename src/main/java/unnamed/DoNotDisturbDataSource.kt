/*
 * Do-not-disturb data contract: a suspending schedule fetch, plus flows of the silent-mode state
 * and the schedule times.
 */
package unnamed

import com.belrelix.second.phone.feature.dontdisturb.data.datasource.model.ScheduleTime
import kotlinx.coroutines.flow.Flow

interface DoNotDisturbDataSource {

    suspend fun fetchSchedule()
    val isSilentModeEnabled: Flow<Boolean>
    val scheduleTimes: Flow<List<ScheduleTime>>
}
