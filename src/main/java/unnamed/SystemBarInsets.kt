package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment

/**
 * The screens draw behind the system bars; these helpers keep their content clear of the bars and
 * give the bars icons that read on the screens' light backgrounds.
 */

/** This spacer becomes as tall as the status bar. */
fun View.applyStatusBarHeight() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        view.updateLayoutParams<ViewGroup.LayoutParams> { height = top }
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** The same for the status bar spacers that name it so. */
fun View.applyFixWindowInsets() = applyStatusBarHeight()

/** This view keeps the status bar's height as its top margin, so what follows clears the bar. */
fun View.applyFitSystemWindowsMargin() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = top }
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** Dark status bar icons, over a light screen. */
fun Fragment.applyStatusBarAppearance() {
    WindowCompat.getInsetsController(requireActivity().window, requireView()).isAppearanceLightStatusBars = true
}

/** Dark navigation bar icons, over a light screen. */
fun Fragment.applyNavigationBarAppearance() {
    WindowCompat.getInsetsController(requireActivity().window, requireView()).isAppearanceLightNavigationBars = true
}

/** The screens' name for [applyStatusBarAppearance]. */
fun Fragment.applyStatusBarStyle() = applyStatusBarAppearance()

/** The screens' name for [applyNavigationBarAppearance]. */
fun Fragment.applyNavigationBarStyle() = applyNavigationBarAppearance()
