/*
 * Toggles a window's navigation bar between transparent and a semi-transparent color resource.
 */
package unnamed

import android.graphics.Color
import android.view.Window
import com.belrelix.second.phone.R

class NavigationBarStyler(val settings: NavigationBarSettings) {

    companion object {
        @JvmStatic
        fun applyNavigationBarTransparency(window: Window, transparent: Boolean) {
            // E.g. transparent=false with any non-transparent color returns early, so the color
            // resource is not reapplied.
            if (transparent == (window.navigationBarColor == Color.TRANSPARENT)) return

            window.navigationBarColor = if (transparent) Color.TRANSPARENT else
                window.decorView.context.getColor(R.color.semi_transparent_navigation_bar_bg)

            window.update(false)
        }
    }
}
