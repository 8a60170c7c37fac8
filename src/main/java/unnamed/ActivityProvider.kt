/*
 * Gives callers an Activity through getActivity, which may return null.
 */
package unnamed

import android.app.Activity

interface ActivityProvider {
    fun getActivity(): Activity?
}
