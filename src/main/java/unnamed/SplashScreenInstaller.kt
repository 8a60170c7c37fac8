/*
 * Shows the launch splash for MainActivity, and the host is chosen by API level during
 * construction. On API 31 and above, Api31Host adds no view of its own. Its platformView must be
 * assigned from outside before platformView() or remove() is called. Below that, SplashHost
 * inflates the splash layout and adds it to the window's root view, and remove detaches it again.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.window.SplashScreenView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity

@SuppressLint("ViewConstructor")
class SplashScreenInstaller(activity: MainActivity) {

    /**
     * host is initialized before the init block runs, so install always sees the chosen host.
     */
    val host: SplashHost = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        Api31Host(activity)
    } else {
        SplashHost(activity)
    }

    init {
        host.install()
    }

    open class SplashHost(
        val activity: MainActivity
    ) {
        /**
         * The view is inflated on first use with the application context.
         */
        private val splashView by lazy(LazyThreadSafetyMode.NONE) {
            View.inflate(activity.application, R.layout.view_splash_screen, null)
        }

        open fun install() {
            val content: ViewGroup = activity.findViewById<ViewGroup>(android.R.id.content)!!
            // The splash is added to the root view, above the content.
            val coordinatorLayout = content.rootView as? ViewGroup
            coordinatorLayout?.addView(splashView as ViewGroup)
        }

        open fun platformView(): ViewGroup = splashView as ViewGroup

        /**
         * If the view is not attached, nothing is removed.
         */
        open fun remove() {
            (platformView().parent as? ViewGroup)?.removeView(platformView())
        }
    }

    class Api31Host(activity: MainActivity) : SplashHost(activity) {

        lateinit var platformView: SplashScreenView

        override fun install() {
        }

        override fun platformView(): ViewGroup = platformView

        override fun remove() {
            platformView.remove()

            // Below API 33, light system bar icons are applied again after the platform splash is
            // removed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                SystemBarsAppearance.applyLightSystemBarIcons(activity.theme, activity.window.decorView, TypedValue())
            }
        }
    }
}
