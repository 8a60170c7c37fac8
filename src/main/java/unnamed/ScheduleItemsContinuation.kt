package unnamed

import com.belrelix.second.phone.feature.dontdisturb.data.datasource.model.ScheduleTime

/**
 * The rows of the do-not-disturb week, one per stored day, with each day's times as text in the
 * device's 12- or 24-hour style.
 */
internal fun scheduleItems(viewModel: DoNotDisturbViewModel, isEnabled: Boolean, times: List<ScheduleTime>): List<ScheduleItem> {
        val enabled = isEnabled
        val scheduleTimes = times
        // A disabled schedule yields an empty list whatever times holds.
        if (!enabled) return emptyList()
        val list = ArrayList<ScheduleItem>()
        for (time in scheduleTimes) {
            val is24Hour = viewModel.is24Hour
            val day = time.day
                val start = time.startTimeSec
                val end = time.endTimeSec
                // Each time keeps its raw seconds beside text formatted in the 12- or 24-hour
                // style.
                val item = ScheduleItem(
                    day,
                    FormattedTime(start, TimePeriodUtils.formatTimePeriod(start, is24Hour)),
                    FormattedTime(end, TimePeriodUtils.formatTimePeriod(end, is24Hour)),
                    time.enabled
                )
            list.add(item)
        }
        // Output keeps the input order.
        return list
}
