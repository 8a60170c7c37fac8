/*
 * Holds schedule times and silent mode. Reads are flows, writes are suspend calls returning
 * Result, and fetchSchedule refreshes.
 */
package unnamed

import com.belrelix.second.phone.feature.dontdisturb.data.datasource.model.ScheduleTime
import kotlinx.coroutines.flow.Flow

interface DoNotDisturbScheduleRepository {
    fun getScheduleTimes(): Flow<List<ScheduleTime>>
    suspend fun saveSchedule(scheduleTime: ScheduleTime): Result<Unit>
    suspend fun fetchSchedule()
    fun isSilentModeEnabled(): Flow<Boolean>
    suspend fun setSilentMode(isEnabled: Boolean): Result<Unit>
}
