/*
 * Sets the status and navigation bar icon appearance to match the theme's light-bar attributes.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.WindowInsetsController

object SystemBarsAppearance {
    fun applyLightSystemBarIcons(
        theme: Resources.Theme,
        view: View,
        typedValue: TypedValue
    ) {
        // A flag counts only when the attribute resolves and its data is nonzero; typedValue is
        // reused as scratch space for both lookups.
        val isStatusLight = theme.resolveAttribute(android.R.attr.windowLightStatusBar, typedValue, true) && typedValue.data != 0
        val isNavigationLight = theme.resolveAttribute(android.R.attr.windowLightNavigationBar, typedValue, true) && typedValue.data != 0

        // Example: a light status bar with a dark navigation bar gives
        // APPEARANCE_LIGHT_STATUS_BARS alone. Because the mask below covers both flags, the
        // navigation flag is then cleared.
        val appearance = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS.takeIf { isStatusLight }.orZero() or
            WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS.takeIf { isNavigationLight }.orZero()

        // The !! throws NullPointerException if the view has no insets controller.
        view.windowInsetsController!!.setSystemBarsAppearance(
            appearance,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        )
    }

    private fun Int?.orZero(): Int = this ?: 0
}
