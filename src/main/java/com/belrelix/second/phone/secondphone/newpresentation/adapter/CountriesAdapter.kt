/*
 * Fills each row of a country list by giving the CountryDomainModel at that position to the row's
 * data binding, with one layout for every view type.
 */
package com.belrelix.second.phone.secondphone.newpresentation.adapter

import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.adapter.BaseBindingAdapter
import com.belrelix.second.phone.secondphone.base.adapter.BindableViewHolder
import com.belrelix.second.phone.secondphone.databinding.ViewItemCountriesBinding
import com.belrelix.second.phone.secondphone.newdata.domain.CountryDomainModel

class CountriesAdapter : BaseBindingAdapter() {

    override fun getLayoutResId(viewType: Int) = R.layout.view_item_countries

    override fun getItemCount() = sortedList.size()

    /**
     * The casts throw if sortedList holds another model type; executePendingBindings applies the
     * country now rather than on the next frame, so recycled rows stay correct.
     */
    override fun onBind(holder: BindableViewHolder<*>, position: Int) {
        val binding = holder.bindings as ViewItemCountriesBinding
        val media = sortedList[position] as CountryDomainModel
        binding.country = media
        binding.executePendingBindings()
    }
}
