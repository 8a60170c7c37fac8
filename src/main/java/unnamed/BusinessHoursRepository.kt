/*
 * Builds a business-hours update request from a time zone offset, a working-days flag and optional
 * schedule entries, sends it through the API, and reduces the reply to success or failure with no
 * value. Each schedule entry becomes one request entry with the same start, end and enabled
 * values.
 */
package unnamed

import com.belrelix.second.phone.core.api.model.request.BusinessDay
import com.belrelix.second.phone.core.api.model.request.BusinessHourResponse
import com.belrelix.second.phone.core.api.model.request.UpdateBusinessHoursRequest
import com.belrelix.second.phone.feature.dontdisturb.data.datasource.model.ScheduleTime
import kotlinx.serialization.json.Json

internal class BusinessHoursRepository(
    private val json: Json,
    private val api: PhoneApi
) : BusinessHoursApi {

    override suspend fun updateBusinessHours(
        timeZoneSeconds: Long,
        isWorkingDays: Boolean?,
        businessHours: List<ScheduleTime>?
    ): Result<Unit> {
        // Do-not-disturb is always sent as false here, and a null schedule list stays null rather
        // than becoming empty.
        val request = UpdateBusinessHoursRequest(
            isDoNotDisturbEnabled = false,
            isWorkingDays = isWorkingDays,
            timeZoneSeconds = timeZoneSeconds,
            businessHours = businessHours?.map {
                BusinessHourResponse(
                    // schedule days map to business days by declaration position
                    day = when (it.day.ordinal) {
                        0 -> BusinessDay.MONDAY
                        1 -> BusinessDay.TUESDAY
                        2 -> BusinessDay.WEDNESDAY
                        3 -> BusinessDay.THURSDAY
                        4 -> BusinessDay.FRIDAY
                        5 -> BusinessDay.SATURDAY
                        6 -> BusinessDay.SUNDAY
                        // Ordinal 7 is an eighth constant. Any ordinal past it throws, so a new
                        // constant in the schedule day enum needs a branch here.
                        7 -> BusinessDay.ONLY_WORKING_DAYS
                        else -> throw NoWhenBranchMatchedException()
                    },
                    endSec = it.endTimeSec,
                    startSec = it.startTimeSec,
                    enabled = it.enabled
                )
            }
        )
        // The parsed reply's value is dropped by mapping it to Unit.
        return api.updateBusinessHours(request).parseResponse(json).map { }
    }
}
