// Stand-in for androidx.recyclerview:recyclerview-selection (not served by the registries):
// only the members the app calls.
package androidx.recyclerview.selection

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the selected keys of a RecyclerView. A tap in an item's selection hotspot, a tap while
 * something is selected, or a long press toggles the item; observers hear of every change and the
 * adapter rebinds the changed rows.
 */
abstract class SelectionTracker<K> {

    abstract fun addObserver(observer: SelectionObserver<K>)

    abstract val selection: Selection<K>

    abstract fun isSelected(key: K?): Boolean

    abstract fun onSaveInstanceState(state: Bundle)

    abstract fun onRestoreInstanceState(state: Bundle?)

    /** Hears of selection changes. */
    abstract class SelectionObserver<K> {
        // This stub calls only this method, after a select or deselect. The library's
        // SelectionObserver also has onItemStateChanged, onSelectionRefresh and
        // onSelectionRestored, and this stub never calls them, so an observer that overrides them
        // hears nothing here.
        open fun onSelectionChanged() {}
    }

    /** Decides which keys may be selected and whether more than one may be. */
    abstract class SelectionPredicate<K> {
        abstract fun canSetStateForKey(key: K, nextState: Boolean): Boolean
        abstract fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean
        abstract fun canSelectMultiple(): Boolean
    }

    class Builder<K>(
        private val selectionId: String,
        private val recyclerView: RecyclerView,
        private val keyProvider: ItemKeyProvider<K>,
        private val detailsLookup: ItemDetailsLookup<K>,
        private val storage: StorageStrategy<K>,
    ) {
        private var predicate: SelectionPredicate<K> = SelectionPredicates.createSelectAnything()
        private var pointerToolTypes: IntArray = intArrayOf(MotionEvent.TOOL_TYPE_MOUSE)

        fun withSelectionPredicate(predicate: SelectionPredicate<K>): Builder<K> = apply {
            this.predicate = predicate
        }

        fun withPointerTooltypes(vararg toolTypes: Int): Builder<K> = apply {
            pointerToolTypes = toolTypes
        }

        fun build(): SelectionTracker<K> = DefaultSelectionTracker(
            selectionId, recyclerView, keyProvider, detailsLookup, storage, predicate, pointerToolTypes
        )
    }
}

private class DefaultSelectionTracker<K>(
    private val selectionId: String,
    private val recyclerView: RecyclerView,
    private val keyProvider: ItemKeyProvider<K>,
    private val detailsLookup: ItemDetailsLookup<K>,
    private val storage: StorageStrategy<K>,
    private val predicate: SelectionTracker.SelectionPredicate<K>,
    private val pointerToolTypes: IntArray,
) : SelectionTracker<K>() {

    override val selection = Selection<K>()
    private val observers = mutableListOf<SelectionObserver<K>>()

    private val gestureDetector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val details = detailsLookup.getItemDetails(e) ?: return false
            // A pointer device (mouse, stylus) selects on a plain click, a finger only in the
            // hotspot or once a selection exists.
            val isPointer = e.getToolType(0) in pointerToolTypes
            if (!isPointer && !hasSelection() && !details.inSelectionHotspot(e)) return false
            return toggle(details)
        }

        override fun onLongPress(e: MotionEvent) {
            val details = detailsLookup.getItemDetails(e) ?: return
            toggle(details)
        }
    })

    init {
        recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(e)
                return false
            }
        })
    }

    private fun toggle(details: ItemDetailsLookup.ItemDetails<K>): Boolean {
        val key = details.getSelectionKey() ?: return false
        return if (isSelected(key)) deselect(key) else select(key)
    }

    override fun addObserver(observer: SelectionObserver<K>) {
        observers += observer
    }

    private fun hasSelection(): Boolean = !selection.isEmpty()

    override fun isSelected(key: K?): Boolean = selection.contains(key)

    private fun select(key: K): Boolean {
        if (selection.contains(key) || !canSetState(key, true)) return false
        if (!predicate.canSelectMultiple()) {
            selection.keys.toList().forEach { removeKey(it) }
        }
        selection.keys += key
        onItemStateChanged(key)
        notifySelectionChanged()
        return true
    }

    private fun deselect(key: K): Boolean {
        if (!selection.contains(key) || !canSetState(key, false)) return false
        removeKey(key)
        notifySelectionChanged()
        return true
    }

    override fun onSaveInstanceState(state: Bundle) {
        if (selection.isEmpty()) return
        state.putBundle(stateKey(), storage.asBundle(selection))
    }

    override fun onRestoreInstanceState(state: Bundle?) {
        val stored = state?.getBundle(stateKey()) ?: return
        val restored = storage.asSelection(stored) ?: return
        restored.keys.filter { canSetState(it, true) }.forEach { key ->
            if (selection.keys.add(key)) onItemStateChanged(key)
        }
    }

    private fun canSetState(key: K, nextState: Boolean): Boolean {
        if (!predicate.canSetStateForKey(key, nextState)) return false
        val position = keyProvider.getPosition(key)
        return position == RecyclerView.NO_POSITION || predicate.canSetStateAtPosition(position, nextState)
    }

    private fun removeKey(key: K) {
        selection.keys.remove(key)
        onItemStateChanged(key)
    }

    /** Rebinds the row of [key], whose selection state changed. */
    private fun onItemStateChanged(key: K) {
        val position = keyProvider.getPosition(key)
        if (position != RecyclerView.NO_POSITION) {
            recyclerView.adapter?.notifyItemChanged(position, SELECTION_CHANGED_MARKER)
        }
    }

    private fun notifySelectionChanged() {
        observers.forEach { it.onSelectionChanged() }
    }

    private fun stateKey() = "androidx.recyclerview.selection:$selectionId"

    companion object {
        const val SELECTION_CHANGED_MARKER = "Selection-Changed"
    }
}
