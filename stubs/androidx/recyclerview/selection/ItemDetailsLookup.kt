// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registries):
// only the members the app calls.
package androidx.recyclerview.selection

import android.view.MotionEvent

/** Finds the item under a touch point. */
abstract class ItemDetailsLookup<K> {

    abstract fun getItemDetails(e: MotionEvent): ItemDetails<K>?

    /** Position and key of one item; a tap in its selection hotspot selects it at once. */
    abstract class ItemDetails<K> {
        abstract fun getPosition(): Int

        abstract fun getSelectionKey(): K?

        open fun inSelectionHotspot(e: MotionEvent): Boolean = false
    }
}
