/*
 * Maps a touch event to the selection key of the list item under the finger, if there is one.
 */
package unnamed

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

internal class RecyclerViewTouchResolver<T>(
    private val recyclerView: RecyclerView,
) : TouchResolver<T>() {

    /**
     * Returns null when no child is under the event's x and y, or when the child's view holder
     * does not implement Publisher. Otherwise it returns the key that the holder publishes.
     */
    override fun resolveItem(event: MotionEvent): SelectionKey<T>? {
        val child = recyclerView.findChildViewUnder(event.x, event.y)
        val viewHolder = child?.let(recyclerView::getChildViewHolder)
        return (viewHolder as? Publisher<T>)?.publish()
    }

}
