/*
 * ListAdapter compares each list passed to submitList with the previous one through ContactDiff
 * and updates only the rows that were added, removed, moved or changed. Holders come from
 * item_contact_row and are filled in onBindViewHolder.
 */
package com.belrelix.second.phone.core.ui.contact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import unnamed.ContactItem
import unnamed.bind
import unnamed.setModelText

/** The rows of a contacts list: avatar and name; a click hands the row to [onItemClick]. */
class ContactsAdapter(
    private val onItemClick: (ContactItem) -> Unit
) : ListAdapter<ContactItem, ContactsAdapter.ContactViewHolder>(ContactDiff) {

    /**
     * The view is inflated detached, with the parent used only for layout params, because
     * RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder =
        ContactViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact_row, parent, false))

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val item = getItem(position)
        holder.avatar.bind(item.icon) {}
        holder.name.setModelText(item.text)
        // The listener captures this row's item and each rebind replaces it, so a recycled view
        // reports its current item.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Views are found once per holder, not on every bind.
         */
        val avatar: ImageView = view.findViewById(R.id.ivAvatar)
        val name: TextView = view.findViewById(R.id.tvName)
    }

    private object ContactDiff : DiffUtil.ItemCallback<ContactItem>() {
        /**
         * Items of different classes never match even with equal keys, so such a row is replaced
         * rather than updated.
         */
        override fun areItemsTheSame(oldItem: ContactItem, newItem: ContactItem) =
            oldItem::class == newItem::class && oldItem.key == newItem.key

        /**
         * When ContactItem's equals reports a difference, the row is bound again.
         */
        override fun areContentsTheSame(oldItem: ContactItem, newItem: ContactItem) = oldItem == newItem
    }
}
