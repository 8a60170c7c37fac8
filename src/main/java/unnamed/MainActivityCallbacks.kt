/*
 * Declares hooks for main activity creation, activity attachment and app start, plus two flows of
 * nullable booleans.
 */
package unnamed

import android.app.Activity
import kotlinx.coroutines.flow.StateFlow
import com.belrelix.second.phone.secondphone.view.activity.MainActivity

interface MainActivityCallbacks {
    fun onMainActivityCreated(activity: MainActivity)
    fun onActivityAttached(activity: Activity)
    fun onAppStart(): Unit?
    fun provideNavigator(): StateFlow<Boolean?>
    fun provideViewModel(): StateFlow<Boolean?>
}
