/*
 * Binds a fragment's created view to a FragmentCallRecordSummaryBinding by looking up five child
 * views by ID under the root and casting the root to ConstraintLayout. If any lookup returns null,
 * no binding is built: the missing ID's resource name is reported through ErrorLogger and null is
 * returned.
 */
package unnamed

import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R

class CallRecordSummaryBinder : (Fragment) -> FragmentCallRecordSummaryBinding? {
    override fun invoke(fragment: Fragment): FragmentCallRecordSummaryBinding? {
        // requireView throws when the fragment has no view yet, so invoke only after the view
        // exists.
        val root = fragment.requireView()

        val id_aiNotesContainer = ViewLookup.findChild(R.id.aiNotesContainer, root) as LinearLayout?
        val id_aiNotesEmptyContainer = ViewLookup.findChild(R.id.aiNotesEmptyContainer, root) as LinearLayout?
        val id_aiNotesList = ViewLookup.findChild(R.id.aiNotesList, root) as RecyclerView?
        val id_scrollContainer = ViewLookup.findChild(R.id.scrollContainer, root) as LinearLayout?
        val id_summary = ViewLookup.findChild(R.id.summary, root) as TextView?

        val missingId = when {
            // Checks run in this order and only the first null is reported; for example, with
            // aiNotesList and summary both missing, only aiNotesList is logged.
            id_aiNotesContainer == null -> R.id.aiNotesContainer
            id_aiNotesEmptyContainer == null -> R.id.aiNotesEmptyContainer
            id_aiNotesList == null -> R.id.aiNotesList
            id_scrollContainer == null -> R.id.scrollContainer
            id_summary == null -> R.id.summary
            else -> {
                return FragmentCallRecordSummaryBinding(
                    root as ConstraintLayout,
                    id_aiNotesContainer,
                    id_aiNotesEmptyContainer,
                    id_aiNotesList,
                    id_scrollContainer,
                    id_summary
                )
            }
        }

        ErrorLogger.report("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
        return null
    }
}
