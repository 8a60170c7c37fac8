package unnamed

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup

/**
 * The selection details of one list row: its adapter position and its key. A tap anywhere on the
 * row selects it, as the single-choice lists of the app expect.
 */
open class SelectionKey<K>(
    private val position: Int,
    private val key: K?,
) : ItemDetailsLookup.ItemDetails<K>() {

    override fun getPosition(): Int = position

    override fun getSelectionKey(): K? = key

    override fun inSelectionHotspot(e: MotionEvent): Boolean = true
}

/** What a row's view holder publishes to the touch resolver. */
typealias Publication<T> = SelectionKey<T>
