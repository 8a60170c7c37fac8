/*
 * Shows each contact from sortedList in one row layout. A long press passes the row's anchor view
 * and its contact to popupListener.
 */
package com.belrelix.second.phone.secondphone.contacts.external

import android.view.View
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.adapter.BaseBindingAdapter
import com.belrelix.second.phone.secondphone.base.adapter.BindableViewHolder
import com.belrelix.second.phone.secondphone.databinding.ViewItemExternalContactBinding

class ContactsExternalAdapter : BaseBindingAdapter() {

    var popupListener: ((View, ContactExternalModel) -> Unit)? = null

    override fun getItemCount() = sortedList.size()

    override fun getLayoutResId(viewType: Int) = R.layout.view_item_external_contact

    override fun onBind(holder: BindableViewHolder<*>, position: Int) {
        val binding = holder.bindings as ViewItemExternalContactBinding

        binding.contact = sortedList[position] as ContactExternalModel
        binding.executePendingBindings()

        // Set again on every bind so that a recycled row reports the contact now bound. It returns
        // true and consumes the press even when no listener is set.
        holder.itemView.setOnLongClickListener {
            popupListener?.invoke(it.findViewById(R.id.anchor), binding.contact!!)
            true
        }
    }
}
