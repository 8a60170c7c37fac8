package unnamed

import androidx.recyclerview.selection.SelectionTracker

/**
 * One number at a time: tapping another number moves the selection, and a tap never clears it.
 */
class NumberSelectionPredicate : SelectionTracker.SelectionPredicate<String>() {

    override fun canSetStateForKey(key: String, nextState: Boolean): Boolean = nextState

    override fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean = nextState

    override fun canSelectMultiple(): Boolean = false
}
