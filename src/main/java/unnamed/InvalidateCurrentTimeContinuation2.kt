/*
 * Waits 100 ms, then emits to hoursChannel a pair of start and end time options, formatted for
 * 24-hour or 12-hour display.
 */
package unnamed

import com.belrelix.second.phone.R
import kotlinx.coroutines.delay

suspend fun ScheduleTimeViewModel.invalidateCurrentTime(selectedIndex: Int) {
    val args = this@invalidateCurrentTime.args
    // startTime and endTime are read only after this suspension, so the emitted text shows their
    // values as of the end of the delay.
    delay(100)
    // selectedIndex 0 marks the start option as selected and 1 marks the end; any other value
    // leaves both unselected.
    hoursChannel.emit(
        Pair(
            TimeOption(
                textFormatted = startTime.value.let { start ->
                    if (args.is24HoursEnabled) {
                        // In 24-hour mode both hours and minutes go through twoDigits(), whereas
                        // the 12-hour branch passes the raw hour.
                        ChatTextUtils.resourceTemplate(
                            R.string.time_period_24_template,
                            start.hours.twoDigits(),
                            start.minutes.twoDigits()
                        )
                    } else {
                        // A period of 0 picks the AM template, and any other period value picks
                        // PM.
                        ChatTextUtils.resourceTemplate(
                            if (start.period == 0) R.string.time_period_am_template else R.string.time_period_pm_template,
                            start.hours,
                            start.minutes.twoDigits()
                        )
                    }
                },
                isSelected = selectedIndex == 0
            ),
            TimeOption(
                textFormatted = endTime.value.let { end ->
                    if (args.is24HoursEnabled) {
                        // The end time is formatted by the same rules as the start time.
                        ChatTextUtils.resourceTemplate(
                            R.string.time_period_24_template,
                            end.hours.twoDigits(),
                            end.minutes.twoDigits()
                        )
                    } else {
                        ChatTextUtils.resourceTemplate(
                            if (end.period == 0) R.string.time_period_am_template else R.string.time_period_pm_template,
                            end.hours,
                            end.minutes.twoDigits()
                        )
                    }
                },
                isSelected = selectedIndex == 1
            )
        )
    )
}
