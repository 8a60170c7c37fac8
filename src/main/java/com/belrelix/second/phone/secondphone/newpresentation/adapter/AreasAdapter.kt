/*
 * Fills each row of an area list by giving the AreaDomainModel at that position to the row's data
 * binding, with one layout for every view type.
 */
package com.belrelix.second.phone.secondphone.newpresentation.adapter

import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.adapter.BaseBindingAdapter
import com.belrelix.second.phone.secondphone.base.adapter.BindableViewHolder
import com.belrelix.second.phone.secondphone.databinding.ViewItemAreaBinding
import com.belrelix.second.phone.secondphone.newdata.domain.AreaDomainModel

class AreasAdapter : BaseBindingAdapter() {

    override fun getLayoutResId(viewType: Int) = R.layout.view_item_area

    override fun getItemCount() = sortedList.size()

    /**
     * The casts assume sortedList holds only AreaDomainModel items; binding immediately keeps a
     * reused row from briefly showing the previous area.
     */
    override fun onBind(holder: BindableViewHolder<*>, position: Int) {
        val binding = holder.bindings as ViewItemAreaBinding
        val media = sortedList[position] as AreaDomainModel
        binding.area = media
        binding.executePendingBindings()
    }
}
