/*
 * Shows contact rows from the sorted list held by BaseBindingAdapter, all in one item layout, and
 * passes long presses to popupListener.
 */
package com.belrelix.second.phone.secondphone.contacts.internal

import android.view.View
import androidx.databinding.ViewDataBinding
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.adapter.BaseBindingAdapter
import com.belrelix.second.phone.secondphone.base.adapter.BindableViewHolder
import com.belrelix.second.phone.secondphone.databinding.ViewItemContactBinding
import com.belrelix.second.phone.secondphone.io.db.contact.ContactDbModel

class ContactsInternalAdapter : BaseBindingAdapter() {

    var popupListener: ((anchor: View, model: ContactDbModel?) -> Unit)? = null

    override fun onBind(holder: BindableViewHolder<*>, position: Int) {
        val binding = holder.bindings as ViewItemContactBinding
        binding.contact = sortedList.get(position) as ContactDbModel
        binding.executePendingBindings()
        // A long press passes the row's anchor child view and its bound contact to the listener.
        // It returns true so the press is consumed, even when no listener is set.
        holder.itemView.setOnLongClickListener {
            popupListener?.invoke(it.findViewById(R.id.anchor), binding.contact)
            true
        }

    }

    override fun getItemCount() = sortedList.size()

    override fun getLayoutResId(position: Int) = R.layout.view_item_contact

}
