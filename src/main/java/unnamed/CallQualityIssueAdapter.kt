/*
 * List adapter for call-quality issues: submitted lists are diffed by IssueDiff, each row is an
 * inflated TextView, and binding sets its text, its selected state and a click listener made from
 * the adapter and that issue.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R

/**
 * The issues of the call-quality dialog: one row per issue, the picked one shown selected. A tap
 * reports the issue's id to [callback] (ActionClickListener).
 */
class CallQualityIssueAdapter(
    @JvmField val callback: (Int) -> Unit,
) : ListAdapter<CallQualityIssueUi, CallQualityIssueAdapter.IssueViewHolder>(IssueDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IssueViewHolder =
        IssueViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_call_quality_issue, parent, false) as TextView)

    override fun onBindViewHolder(holder: IssueViewHolder, position: Int) {
        val issue = getItem(position)
        holder.textView.setModelText(issue.text)
        holder.textView.isSelected = issue.isSelected
        // Set on every bind, so a recycled view drops the listener of the issue it showed before.
        holder.textView.setOnClickListener(ActionClickListener(this, issue))
    }

    class IssueViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private object IssueDiff : DiffUtil.ItemCallback<CallQualityIssueUi>() {
        /**
         * Rows match by id, so a changed text or selection rebinds the same row instead of
         * replacing it.
         */
        override fun areItemsTheSame(oldItem: CallQualityIssueUi, newItem: CallQualityIssueUi) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: CallQualityIssueUi, newItem: CallQualityIssueUi) = oldItem == newItem
    }
}
