/*
 * Lays out a week of schedule rows vertically, one inflated row per day plus dividers.
 * Construction inflates the layout and fails at once if any listed row or divider ID is missing.
 * setDays then binds ScheduleItem values to the rows in layout order. Each row's clicks and
 * checkbox changes go to listener objects that receive this view and the row's item.
 */
package com.belrelix.second.phone.feature.dontdisturb.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.belrelix.second.phone.R
import unnamed.DayToggleCallback
import unnamed.ScheduleChangeListener
import unnamed.ScheduleDayBinding
import unnamed.ScheduleDayCheckListener
import unnamed.ScheduleDayClickListener
import unnamed.ScheduleItem
import unnamed.ViewLookup.findChildViewById
import unnamed.resourceTemplate as resourceText
import unnamed.setModelText

class ScheduleWeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * Index of the day-name text inside each row; the time text and checkbox sit at 1 and 2.
         */
        const val INITIAL_VALUE = 0
    }

    /**
     * Resolved on first use, the first time setDays binds an enabled row.
     */
    private val highlightColor by lazy { ContextCompat.getColor(context, R.color.primary) }

    @JvmField
    var toggleListener: DayToggleCallback? = null
    var changeListener: ScheduleChangeListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_schedule_week, this)

        // The inflated layout must contain every day row and every divider
        for (id in intArrayOf(
            R.id.lytFriday,
            R.id.lytMonday,
            R.id.lytSaturday,
            R.id.lytSunday,
            R.id.lytThursday,
            R.id.lytTuesday,
            R.id.lytWednesday
        )) {
            // A missing ID stops construction with its resource name, instead of failing later in
            // setDays.
            val dayView = findChildViewById(id, this)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
            ScheduleDayBinding.bind(dayView)
        }
        for (id in intArrayOf(
            R.id.vDividerFriday,
            R.id.vDividerMonday,
            R.id.vDividerSaturday,
            R.id.vDividerThursday,
            R.id.vDividerTuesday,
            R.id.vDividerWednesday
        )) {
            findChildViewById(id, this)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        }

        orientation = VERTICAL
    }

    fun setDays(schedule: List<ScheduleItem>) {
        // Rows are matched to schedule entries by their order among ConstraintLayout children, not
        // by the ID list above, and rows past the list's end keep what they showed before.
        // Example: five items and seven rows leave the last two rows unchanged.
        children.filterIsInstance<ConstraintLayout>()
            .forEachIndexed { i, dayContainer ->
                schedule.getOrNull(i)?.let { item ->

                    val enabled = item.enabled

                    dayContainer.setOnClickListener(
                        ScheduleDayClickListener(
                            this@ScheduleWeekView,
                            item
                        )
                    )

                    (dayContainer.getChildAt(INITIAL_VALUE) as? TextView)?.text = item.day.name

                    (dayContainer.getChildAt(1) as? TextView)?.apply {
                        setModelText(
                            resourceText(
                                R.string.time_range_template,
                                item.scheduleStart.time,
                                item.scheduleEnd.time
                            )
                        )

                        // Enabled days show their time range in the primary colour, disabled ones
                        // in black.
                        setTextColor(
                            if (enabled) highlightColor
                            else Color.BLACK
                        )
                    }

                    (dayContainer.getChildAt(2) as? CheckBox)?.apply {
                        // Detaching first keeps the isChecked assignment from firing the previous
                        // item's listener when a row is rebound.
                        setOnCheckedChangeListener(null)
                        isChecked = item.enabled

                        // The new listener captures the current item, so later toggles report this
                        // item.
                        setOnCheckedChangeListener(
                            ScheduleDayCheckListener(
                                this@ScheduleWeekView,
                                item
                            )
                        )
                    }
                }
            }
    }

}
