package com.belrelix.second.phone.feature.number.ui.number

import androidx.recyclerview.widget.DiffUtil
import unnamed.Identifiable
import unnamed.ListItem
import unnamed.SelectNumberListAdapter

/** The rows of the older number list: headers, numbers (checked while selected) and empty groups. */
internal fun NumbersAdapter(isSelected: (Identifiable<String>) -> Boolean) = SelectNumberListAdapter(isSelected, ListItemDiffCallback())

/** Rows are matched by their kind and id (every header and empty row shares the id "EXCLUDE"). */
internal class ListItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
        oldItem::class == newItem::class && oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
}
