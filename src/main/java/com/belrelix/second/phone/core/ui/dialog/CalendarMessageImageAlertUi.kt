/*
 * Defines one shared settings alert for the calendar permission. CALENDAR_ALERT pairs the calendar
 * title and message strings with the only instance of its key. Parceling writes one int, and
 * reading it back returns CALENDAR_ALERT, so any instance that crosses a Parcel arrives as that
 * shared alert.
 */
package com.belrelix.second.phone.core.ui.dialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.belrelix.second.phone.R
import unnamed.ScreenKey

/**
 * Settings alert for the calendar permission.
 */
class CalendarMessageImageAlertUi(
    @StringRes titleOrZero: Int,
    @StringRes messageOrZero: Int,
    screenKey: ScreenKey<*>
) : SettingsAlertMessageUi(
    titleOrZero,
    messageOrZero,
    screenKey
) {

    /**
     * The private constructor means CALENDAR_ALERT_TYPE is the only key of this type.
     */
    class CalendarMessageImageAlertKey private constructor(name: String) :
        ScreenKey<Unit>(name) {
        companion object {
            val CALENDAR_ALERT_TYPE = CalendarMessageImageAlertKey("CalendarMessageImage")
        }
    }

    companion object {
        val CALENDAR_ALERT = CalendarMessageImageAlertUi(
            R.string.permissions_calendar_settings_alert_title,
            R.string.permissions_calendar_settings_alert_message,
            CalendarMessageImageAlertKey.CALENDAR_ALERT_TYPE
        )

        @JvmField
        val CREATOR: Parcelable.Creator<CalendarMessageImageAlertUi> = object : Parcelable.Creator<CalendarMessageImageAlertUi> {
            override fun createFromParcel(parcelIn: Parcel): CalendarMessageImageAlertUi {
                // Consumes the int that writeToParcel wrote, so the parcel position moves past it.
                // The alert is never rebuilt from the parcel.
                parcelIn.readInt()
                return CALENDAR_ALERT
            }

            override fun newArray(size: Int): Array<CalendarMessageImageAlertUi?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only the int 1. No title, message or key is written, because reading always
        // yields CALENDAR_ALERT.
        dest.writeInt(1)
    }
}
