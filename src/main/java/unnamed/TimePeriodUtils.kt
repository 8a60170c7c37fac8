/*
 * Splits a seconds value into hours and minutes and formats it as a 24-hour or 12-hour AM/PM
 * string resource template. formatTimePeriod builds on toTwelveHourTime, which in turn builds on
 * toHoursAndMinutes. Seconds left over below a full minute are dropped at every level.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import java.util.concurrent.TimeUnit

object TimePeriodUtils {

    /**
     * Integer division truncates: 3725 s gives 1 hour and (3725 − 3600) / 60 = 2 minutes, and the
     * remaining 5 s are lost.
     */
    fun toHoursAndMinutes(timeInSeconds: Long): Pair<Int, Int> {
        val hours = timeInSeconds / SECONDS_IN_HOUR
        val minutes = (timeInSeconds - TimeUnit.HOURS.toSeconds(hours)) / SECONDS_IN_MINUTE
        return hours.toInt() to minutes.toInt()
    }

    fun toTwelveHourTime(timeInSeconds: Long): Triple<Int, Int, Int> {
        val (hours, minutes) = toHoursAndMinutes(timeInSeconds)
        // Hours 0 and 12 both become 0 here; 13:05 gives (1, 5, 1).
        val twelveHours = hours % TWELVE_HOUR_CLOCK_OFFSET_HOURS
        val amPm = hours / TWELVE_HOUR_CLOCK_OFFSET_HOURS
        return Triple(twelveHours, minutes, amPm)
    }

    fun formatTimePeriod(timeInSeconds: Long, is24Hour: Boolean): AlertText.TextResFormatted {
        return if (is24Hour) {
            val (hours, minutes) = toHoursAndMinutes(timeInSeconds)
            ChatTextUtils.resourceTemplate(
                R.string.time_period_24_template,
                hours.twoDigits(),
                minutes.twoDigits()
            )
        } else {
            val (hours, minutes, amPm) = toTwelveHourTime(timeInSeconds)
            // Only index 0 selects the AM template; any other value selects PM, including 2 for
            // inputs of 24 hours or more.
            val amPmResRes = if (amPm == AM_PM_INDEX_AM) {
                R.string.time_period_am_template
            } else {
                R.string.time_period_pm_template
            }
            // In 12-hour mode the hour is passed as an unpadded Int, while the minutes are
            // zero-padded.
            ChatTextUtils.resourceTemplate(
                amPmResRes,
                hours,
                minutes.twoDigits()
            )
        }
    }

    // Static, so NumberFormatter (Java) can call it.
    @JvmStatic
    fun Int.twoDigits(): String = "%02d".format(this)

    private const val SECONDS_IN_HOUR = 3600L
    private const val SECONDS_IN_MINUTE = 60L
    private const val TWELVE_HOUR_CLOCK_OFFSET_HOURS = 12

    private const val AM_PM_INDEX_AM = 0
}
