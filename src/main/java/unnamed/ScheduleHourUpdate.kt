/*
 * Replaces only the hours of currentTime through copy, keeping its other fields unchanged.
 */
package unnamed

private suspend fun ScheduleTimeViewModel.onHourChanged(hour: Int) {
    currentTime.value = currentTime.value.copy(hours = hour)
}
