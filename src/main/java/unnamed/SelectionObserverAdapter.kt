package unnamed

import androidx.recyclerview.selection.SelectionTracker

/** Hands the selected key, or null once nothing is selected, to [onSelect] on every change. */
class SelectionObserverAdapter(
    private val tracker: SelectionTracker<String>,
    private val onSelect: (String?) -> Unit,
) : SelectionTracker.SelectionObserver<String>() {

    override fun onSelectionChanged() {
        onSelect(tracker.selection.lastOrNull())
    }
}
