package unnamed

import android.view.View
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.feature.dontdisturb.ui.ScheduleWeekView

/** A time of the day in seconds, with its text in the device's 12- or 24-hour style. */
data class FormattedTime(val seconds: Long, val time: AlertText)

/** One day row of the do-not-disturb schedule. */
data class ScheduleItem(
    val day: DayOfWeek,
    val scheduleStart: FormattedTime,
    val scheduleEnd: FormattedTime,
    val enabled: Boolean,
)

/** A day picked for editing: the time dialog opens with its times. */
data class ScheduleItemSelected(val scheduleItem: ScheduleItem, val is24HoursMode: Boolean)

/** A day's checkbox switched on or off. */
fun interface DayToggleCallback {
    operator fun invoke(item: ScheduleItem, enabled: Boolean)
}

/** A day row tapped: its day and times. */
typealias ScheduleChangeListener = (DayOfWeek, FormattedTime, FormattedTime) -> Unit

/** Hands a tapped day row to the week view's change listener; dropped while none is set. */
class ScheduleDayClickListener(
    private val weekView: ScheduleWeekView,
    private val item: ScheduleItem,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        weekView.changeListener?.invoke(item.day, item.scheduleStart, item.scheduleEnd)
    }
}

/** The fragment-result key a screen listens on for the subscription purchase it opened. */
class BuySubscriptionHandler(val resultBase: ResultBase<*>) {
    /** The key the subscription screen answers under (the contact details screen's name for it). */
    val resultKey: ResultBase<*> get() = resultBase
}

