package unnamed

import androidx.recyclerview.selection.SelectionTracker

// items keyed "EXCLUDE" can never be selected; only single selection is allowed
class ExcludeTagFilter : SelectionTracker.SelectionPredicate<String>() {
    override fun canSetStateForKey(key: String, nextState: Boolean): Boolean {
        return key != "EXCLUDE"
    }

    /**
     * Position checks always pass, so only the key check blocks "EXCLUDE" items.
     */
    override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean {
        return true
    }

    override fun canSelectMultiple(): Boolean {
        return false
    }
}
