package unnamed

import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity

/**
 * The splash screen from Android 12 on, where the system draws it: only the theme after the splash
 * is set here, and the exit is taken from the platform's own splash view.
 */
@RequiresApi(Build.VERSION_CODES.S)
class SplashScreenHelperApi31(private val activity: MainActivity) : SplashScreenHelper(activity) {

    override fun applySplashTheme() {
        val typedValue = TypedValue()
        if (activity.theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            val postSplashScreenTheme = typedValue.resourceId
            if (postSplashScreenTheme != 0) {
                activity.setTheme(postSplashScreenTheme)
            }
        }
        // Tells whether the app draws its own splash, once the platform adds its view.
        (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(
            SplashScreenHierarchyListener(this, activity)
        )
    }

    override fun show(callback: ExitAnimationListener) {
        activity.splashScreen.setOnExitAnimationListener { platformView ->
            val installer = SplashScreenInstaller(activity)
            (installer.host as SplashScreenInstaller.Api31Host).platformView = platformView
            callback.onSplashScreenExit(installer)
            // The splash leaves once the listener has seen it.
            installer.host.remove()
        }
    }
}
