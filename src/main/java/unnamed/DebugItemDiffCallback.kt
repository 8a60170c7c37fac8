/*
 * Tells a RecyclerView list diff which debug rows match: rows with equal type are one item, and
 * that item is redrawn only when equality fails.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.belrelix.second.phone.feature.debug.ui.DebugItem

class DebugItemDiffCallback : DiffUtil.ItemCallback<DebugItem>() {

    override fun areItemsTheSame(oldItem: DebugItem, newItem: DebugItem): Boolean {
        // Identity rests on type alone, so two rows sharing a type are treated as the same row.
        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: DebugItem, newItem: DebugItem): Boolean {
        return oldItem == newItem
    }
}
