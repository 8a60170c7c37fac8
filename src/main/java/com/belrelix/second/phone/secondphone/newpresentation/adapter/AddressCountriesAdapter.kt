/*
 * Fills each row of an address-country list: the base adapter takes the layout id and the row
 * count from here, and onBind gives that row's model to the row's binding.
 */
package com.belrelix.second.phone.secondphone.newpresentation.adapter

import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.adapter.BaseBindingAdapter
import com.belrelix.second.phone.secondphone.base.adapter.BindableViewHolder
import com.belrelix.second.phone.secondphone.databinding.ViewItemAddressCountryBinding
import com.belrelix.second.phone.secondphone.newdata.domain.AddressCountryDomainModel

class AddressCountriesAdapter : BaseBindingAdapter() {

    override fun getLayoutResId(viewType: Int) = R.layout.view_item_address_country

    override fun getItemCount() = sortedList.size()

    /**
     * Both casts throw unless every item is an AddressCountryDomainModel and every holder came
     * from this layout; executePendingBindings applies the value at once, so a recycled row never
     * keeps its old country.
     */
    override fun onBind(holder: BindableViewHolder<*>, position: Int) {
        val binding = holder.bindings as ViewItemAddressCountryBinding
        val model = sortedList[position] as AddressCountryDomainModel
        binding.country = model
        binding.executePendingBindings()
    }
}
