/*
 * Puts GroupMessage items into item_messsage_group rows through data binding. Every row gets the
 * screen's view model, so taps in a row reach it.
 */
package com.belrelix.second.phone.secondphone.messages.group

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belrelix.second.phone.secondphone.databinding.ItemMesssageGroupBinding
import com.belrelix.second.phone.secondphone.messages.BaseMessageAdapter

/** The conversations list: one item_messsage_group row per GroupMessage, with the screen's view model. */
class MessageGroupAdapter(private val viewModel: MessageGroupViewModel) :
    BaseMessageAdapter<BaseMessageAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemMesssageGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Set once per holder, since every row shares the same view model.
        binding.vm = viewModel
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.binding as ItemMesssageGroupBinding).item = getItem(position) as GroupMessage
        super.onBindViewHolder(holder, position)
    }
}
