package unnamed

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible

/**
 * Keeps a message screen's input above the keyboard: the guideline follows the keyboard's top, and the
 * navigation bar space is hidden while the keyboard covers the bar.
 */
class ContactsInsetsHandler(private val fragment: BaseContactsFragment<*>) : (View, WindowInsetsCompat) -> WindowInsetsCompat {
    override fun invoke(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val keyboardShown = insets.isVisible(WindowInsetsCompat.Type.ime())
        val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        fragment.getGuideline().setGuidelineEnd(if (keyboardShown) keyboardHeight else 0)
        fragment.getNavigationBar().isVisible = !keyboardShown
        return insets
    }
}
