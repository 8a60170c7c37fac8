package unnamed

import android.view.View

object ViewBoundsUtil {
    /**
     * The view's position in its window and its measured size, so a view that has just been
     * measured but not laid out yet still reports its size.
     */
    @JvmStatic
    fun boundsOf(view: View): ViewBounds {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return ViewBounds(location[0], location[1], view.measuredWidth, view.measuredHeight)
    }
}
