package unnamed

import com.belrelix.second.phone.feature.dontdisturb.data.datasource.model.ScheduleTime

internal class ScheduleItemsContinuation(
    val viewModel: DoNotDisturbViewModel,
    completion: Continuation2<ScheduleItemsContinuation>?
) : SuspendLambda(3, completion), TriFunction<Boolean, List<ScheduleTime>, Continuation2<*>?, Any?> {
    var isEnabled: Boolean = false
    var times: List<ScheduleTime>? = null

    /**
     * Each call builds a fresh instance with its own arguments, so calls never share isEnabled or
     * times.
     */
    override fun invoke(enabled: Boolean, scheduleTimes: List<ScheduleTime>, completion: Continuation2<*>?): Any? {
        val copy = ScheduleItemsContinuation(viewModel, completion as Continuation2<ScheduleItemsContinuation>?)
        copy.isEnabled = enabled
        copy.times = scheduleTimes
        return copy.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val enabled = isEnabled
        val scheduleTimes = times
        ResultKt.throwOnFailure(result)
        // A disabled schedule yields an empty list whatever times holds.
        if (!enabled) return EmptyList
        val list = ArrayList<ScheduleItem>()
        // invoke sets times before invokeSuspend, so the non-null assertion holds on that path.
        for (time in scheduleTimes!!) {
            val is24Hour = viewModel.is24Hour
            val ordinal = time.day.ordinal
            var item: ScheduleItem? = null
            // Ordinal 7 has no weekday and is skipped
            val day: WeekDay? = when (ordinal) {
                0 -> WeekDay.Monday
                1 -> WeekDay.Tuesday
                2 -> WeekDay.Wednesday
                3 -> WeekDay.Thursday
                4 -> WeekDay.Friday
                5 -> WeekDay.Saturday
                6 -> WeekDay.Sunday
                7 -> null
                else -> {
                    // Ordinals beyond 7 are treated as impossible.
                    Unreachable.fail()
                    return null
                }
            }
            if (day != null) {
                val start = time.startTimeSec
                val end = time.endTimeSec
                // Each time keeps its raw seconds beside text formatted in the 12- or 24-hour
                // style.
                item = ScheduleItem(
                    day,
                    FormattedTime(start, TimePeriodUtils.formatTimePeriod(start, is24Hour)),
                    FormattedTime(end, TimePeriodUtils.formatTimePeriod(end, is24Hour)),
                    time.enabled
                )
            }
            if (item != null) list.add(item)
        }
        // Output keeps the input order, minus the skipped ordinal-7 entries.
        return list
    }
}
