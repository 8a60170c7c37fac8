/*
 * Fills each row of a plan list by giving the PlanDomainModel at that position to the row's data
 * binding, with one layout for every view type.
 */
package com.belrelix.second.phone.secondphone.newpresentation.adapter

import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.adapter.BaseBindingAdapter
import com.belrelix.second.phone.secondphone.base.adapter.BindableViewHolder
import com.belrelix.second.phone.secondphone.databinding.ViewItemPlansBinding
import com.belrelix.second.phone.secondphone.newdata.domain.PlanDomainModel

class PlansAdapter : BaseBindingAdapter() {

    override fun getLayoutResId(viewType: Int) = R.layout.view_item_plans

    override fun getItemCount() = sortedList.size()

    /**
     * The casts assume sortedList holds only PlanDomainModel items; binding immediately keeps a
     * reused row from briefly showing the previous plan.
     */
    override fun onBind(holder: BindableViewHolder<*>, position: Int) {
        val binding = holder.bindings as ViewItemPlansBinding
        val plan = sortedList[position] as PlanDomainModel
        binding.plan = plan
        binding.executePendingBindings()
    }
}
