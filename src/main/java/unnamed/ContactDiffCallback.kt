/*
 * Tells the list's diff when two call quality issue rows are the same row (same id) and when one
 * needs rebinding because its selection changed.
 */
package unnamed

class ContactDiffCallback : androidx.recyclerview.widget.DiffUtil.ItemCallback<CallQualityIssueUi>() {
    // same id and same selection state
    override fun areContentsTheSame(oldItem: CallQualityIssueUi, newItem: CallQualityIssueUi): Boolean {
        return oldItem.id == newItem.id && oldItem.isSelected == newItem.isSelected
    }

    // same id only
    override fun areItemsTheSame(
        oldItem: CallQualityIssueUi,
        newItem: CallQualityIssueUi
    ): Boolean {
        return oldItem.id == newItem.id
    }
}
