/*
 * Immutable row for one weekday, holding start and end times plus an enabled flag.
 */
package unnamed

internal data class ScheduleItemUi(
    val day: DayOfWeek,
    val scheduleStart: ScheduleTime,
    val scheduleEnd: ScheduleTime,
    val enabled: Boolean
)
