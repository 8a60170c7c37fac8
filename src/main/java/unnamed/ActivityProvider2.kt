/*
 * Declares one getter for an Activity that may be null.
 */
package unnamed

import android.app.Activity

interface ActivityProvider2 {

    fun getActivity(): Activity?
}
