/*
 * Asks Android's DateFormat whether the given context uses the 24-hour time format.
 */
package unnamed

import android.content.Context
import android.text.format.DateFormat

class TimeFormatChecker(private val context: Context) : SyncManager {

    override fun is24HourFormat(): Boolean {
        return DateFormat.is24HourFormat(context)
    }
}
