/*
 * Exposes a ViewGroup as a Sequence of views, and each iterator() call creates a fresh
 * ViewGroupIterator.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ViewGroupChildren(private val viewGroup: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> {
        return ViewGroupIterator(viewGroup)
    }
}
