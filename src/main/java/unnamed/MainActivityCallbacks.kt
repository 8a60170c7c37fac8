package unnamed

import android.app.Activity
import com.belrelix.second.phone.secondphone.view.activity.MainActivity

/**
 * Hooks invoked for MainActivity creation, activity attachment and app start.
 */
interface MainActivityCallbacks {
    fun onMainActivityCreated(activity: MainActivity)
    fun onActivityAttached(activity: Activity)
    fun onAppStart(): Unit?
    fun provideNavigator(): ValueFlowWrapper
    fun provideViewModel(): ValueFlowWrapper
}
