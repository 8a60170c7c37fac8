/*
 * Fills each row of a phone list by giving the PhoneDomainModel at that position to the row's data
 * binding, with one layout for every view type.
 */
package com.belrelix.second.phone.secondphone.newpresentation.adapter

import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.adapter.BaseBindingAdapter
import com.belrelix.second.phone.secondphone.base.adapter.BindableViewHolder
import com.belrelix.second.phone.secondphone.databinding.ViewItemPhonesBinding
import com.belrelix.second.phone.secondphone.newdata.domain.PhoneDomainModel

class PhonesAdapter : BaseBindingAdapter() {

    override fun getLayoutResId(viewType: Int) = R.layout.view_item_phones

    override fun getItemCount() = sortedList.size()

    /**
     * The casts throw if sortedList holds another model type; executePendingBindings applies the
     * phone now rather than on the next frame, so recycled rows stay correct.
     */
    override fun onBind(holder: BindableViewHolder<*>, position: Int) {
        val binding = holder.bindings as ViewItemPhonesBinding
        val media = sortedList[position] as PhoneDomainModel
        binding.phone = media
        binding.executePendingBindings()
    }
}
