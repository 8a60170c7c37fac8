/*
 * Lets a component be given an Activity and later released from it.
 */
package unnamed

import android.app.Activity

interface ActivityBinder {
    fun setActivity(activity: Activity)

    fun unbind()
}
