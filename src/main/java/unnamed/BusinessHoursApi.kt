package unnamed

import com.belrelix.second.phone.feature.dontdisturb.data.datasource.model.ScheduleTime

/**
 * Sends the do-not-disturb schedule (business hours) to the server: the time zone offset in
 * seconds, the working-days rule and the changed days; a null rule or list is left as it is.
 */
interface BusinessHoursApi {
    suspend fun updateBusinessHours(
        timeZoneSeconds: Long,
        isWorkingDays: Boolean?,
        businessHours: List<ScheduleTime>?
    ): Result<Unit>

    /** The name the schedule repository calls it by. */
    suspend fun updateSchedule(
        timeZoneSeconds: Long,
        isWorkingDays: Boolean?,
        businessHours: List<ScheduleTime>?
    ): Result<Unit> = updateBusinessHours(timeZoneSeconds, isWorkingDays, businessHours)
}
