package unnamed

import android.view.View
import android.view.WindowInsets
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** The system bars' insets of a window-insets callback, for padding a screen drawn edge to edge. */
object WindowInsetsHelper {
    fun getInsets(view: View, windowInsets: WindowInsetsCompat): Insets =
        windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

    fun getInsets(view: View, windowInsets: WindowInsets): Insets =
        getInsets(view, WindowInsetsCompat.toWindowInsetsCompat(windowInsets, view))
}
