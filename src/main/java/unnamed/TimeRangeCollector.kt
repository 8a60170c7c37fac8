/*
 * Copies each emitted TimeData's hours, minutes and period into the dialog's three number pickers.
 */
package unnamed

internal class TimeRangeCollector(private val owner: ScheduleTimeDialog) : suspend (TimeData) -> Unit {
    override suspend fun invoke(time: TimeData) {
        owner.binding.timePicker.hourPicker.value = time.hours
        owner.binding.timePicker.minutePicker.value = time.minutes
        owner.binding.timePicker.periodPicker.value = time.period
    }
}
