package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** A window insets listener that hands the insets to [handler]. */
class ApplyInsetsListener(
    private val handler: (View, WindowInsetsCompat) -> WindowInsetsCompat,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        handler(view, insets)
}
