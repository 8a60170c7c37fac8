/*
 * Turns a list of NumberListItem values into popup rows. Number entries show their text, show a
 * check mark when active, and show an unread badge only when both the constructor flag and the
 * item allow it. Every other item becomes the get-new-number row. Clicks and long clicks go back
 * to the owning view through the two callbacks.
 */
package com.belrelix.second.phone.core.ui.view.title

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import com.belrelix.second.phone.R
import unnamed.NewNumberItemBinding
import unnamed.NumberItemBinding
import unnamed.setModelText

class NumberSpinnerAdapter(
    context: Context,
    private val showUnreadBadge: Boolean,
    items: ArrayList<NumberListItem>,
    onItemLongClick: (NumberListItem) -> Unit,
    onItemClick: (NumberListItem) -> Unit
) : ArrayAdapter<NumberListItem>(
    context,
    R.layout.item_spinner_number,
    items
) {

    /**
     * This is the same list object that ArrayAdapter was given, so when the owner clears and
     * refills it, the adapter's count and these rows change together.
     */
    private val items: List<NumberListItem> = items
    private val onItemLongClick = onItemLongClick
    private val onItemClick = onItemClick
    private val inflater = LayoutInflater.from(context)

    /**
     * A convertView is never reused: every call inflates a fresh row binding and attaches new
     * listeners.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = items.getOrNull(position)
        return when (item) {
            is NumberListItem.NumberItem -> {
                NumberItemBinding.inflate(inflater, parent, false).apply {
                    tv.setModelText(item.number)
                    ivHasMessages.isVisible = showUnreadBadge && item.hasUnreadData
                    ivCheck.isVisible = item.active
                    root.setOnLongClickListener {
                        // The item is looked up again at click time, so a row bound before the
                        // list changed reports whatever now sits at its position.
                        onItemLongClick(items[position])
                        true
                    }
                    root.setOnClickListener {
                        onItemClick(items[position])
                    }
                }.root
            }

            // any other position, including a missing one, shows the "get new number" row
            else -> {
                NewNumberItemBinding.inflate(inflater, parent, false).apply {
                    root.setOnClickListener {
                        onItemClick(items[position])
                    }
                }.root
            }
        }
    }
}
