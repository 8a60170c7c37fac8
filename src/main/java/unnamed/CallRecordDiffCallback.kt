/*
 * Compares two call record list items, by full equality in a and by id alone in b.
 */
package unnamed

class CallRecordDiffCallback : androidx.recyclerview.widget.q.e<CallRecordListItem>() {
    override fun a(oldItem: CallRecordListItem, newItem: CallRecordListItem) =
        oldItem == newItem

    override fun b(oldItem: CallRecordListItem, newItem: CallRecordListItem) =
        oldItem.id == newItem.id

}
