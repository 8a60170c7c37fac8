package unnamed

class ContactDiffCallback : androidx.recyclerview.widget.q.e<CallQualityIssueUi>() {
    // same id and same selection state
    override fun a(oldItem: CallQualityIssueUi, newItem: CallQualityIssueUi): Boolean {
        return oldItem.id == newItem.id && oldItem.isSelected == newItem.isSelected
    }

    // same id only
    override fun b(
        oldItem: CallQualityIssueUi,
        newItem: CallQualityIssueUi
    ): Boolean {
        return oldItem.id == newItem.id
    }
}
