package unnamed

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup

/** Finds the selection details of the row under a touch, for a SelectionTracker. */
abstract class TouchResolver<T> : ItemDetailsLookup<T>() {

    abstract fun resolveItem(event: MotionEvent): SelectionKey<T>?

    final override fun getItemDetails(e: MotionEvent): ItemDetails<T>? = resolveItem(e)
}
