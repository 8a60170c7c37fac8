/*
 * RecyclerView holder keeping the list item binding, rooted at rootLayout.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(val binding: ListItemBinding): RecyclerView.ViewHolder(binding.rootLayout)
