/*
 * Joins a data source, which supplies the do-not-disturb schedule and silent-mode flows, with a
 * business-hours API that receives changes. Reads pass straight through to the source's flows.
 * Both writes send the device's current UTC offset in seconds along with either the schedule or
 * the silent flag.
 */
package unnamed

import com.belrelix.second.phone.feature.dontdisturb.data.datasource.model.ScheduleTime
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow

class DoNotDisturbScheduleRepositoryImpl(
    private val remoteSource: DoNotDisturbDataSource,
    private val dndSettings: BusinessHoursApi,
) : DoNotDisturbScheduleRepository {

    override fun getScheduleTimes(): Flow<List<ScheduleTime>> {
        return remoteSource.scheduleTimes
    }

    override suspend fun fetchSchedule() {
        remoteSource.fetchSchedule()
    }

    override suspend fun saveSchedule(time: ScheduleTime): Result<Unit> {
        // rawOffset is in milliseconds and leaves out daylight saving; for example, UTC+2 gives
        // 7200000 / 1000 = 7200.
        val zoneOffset = TimeZone.getDefault().rawOffset / 1000L
        return dndSettings.updateSchedule(zoneOffset, null, listOf(time))
    }

    override suspend fun setSilentMode(enabled: Boolean): Result<Unit> {
        val zoneOffset = TimeZone.getDefault().rawOffset / 1000L
        // Only the silent flag is sent here; the schedule list argument is null.
        return dndSettings.updateSchedule(zoneOffset, enabled, null)
    }

    override fun isSilentModeEnabled(): Flow<Boolean> =
        remoteSource.isSilentModeEnabled
}
