/*
 * Makes DiffUtil compare PageUi items by full equality, so any changed field reads as a removal
 * plus an insertion.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

internal class ContentDiffCallback : DiffUtil.ItemCallback<PageUi>() {

    override fun areItemsTheSame(oldItem: PageUi, newItem: PageUi): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: PageUi, newItem: PageUi): Boolean {
        return oldItem == newItem
    }
}
