package unnamed

import androidx.recyclerview.selection.SelectionTracker

/** Hands the most recently selected key to [onSelectionChanged] whenever the selection changes. */
class SelectionChangeObserver(
    private val tracker: SelectionTracker<String>,
    private val onSelectionChanged: (String) -> Unit,
) : SelectionTracker.SelectionObserver<String>() {

    override fun onSelectionChanged() {
        tracker.selection.lastOrNull()?.let(onSelectionChanged)
    }
}
