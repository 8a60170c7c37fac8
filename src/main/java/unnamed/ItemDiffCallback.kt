package unnamed

import androidx.recyclerview.widget.DiffUtil

/**
 * The same id means the same item; content changes are detected through equals.
 */
class ItemDiffCallback : DiffUtil.ItemCallback<Identifiable>() {
    override fun areItemsTheSame(oldItem: Identifiable, newItem: Identifiable): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Identifiable, newItem: Identifiable): Boolean =
        oldItem == newItem
}
