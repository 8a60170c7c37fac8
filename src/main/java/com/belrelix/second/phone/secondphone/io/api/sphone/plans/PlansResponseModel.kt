/*
 * Describes one plan as Gson reads it from the API, where properties without an annotation map to
 * JSON keys of the same name.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.plans

import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.base.adapter.search.BaseSortedModel
import com.google.gson.annotations.SerializedName

data class PlansResponseModel(
    @SerializedName("id") val id: Int,
    @SerializedName("code") val code: String,
    @SerializedName("order_index") val orderIndex: Int,
    val description: String,
    val credits: Int,
    val days: Int,
    val type: Int,
    @SerializedName("phone_type") val honeType: Int,
    @SerializedName("is_active") val isActive: Boolean,
    val bundle: String,
    val region: Int,
    @SerializedName("trial_days") val trialDays: Int
) : BaseSortedModel {
    /**
     * All three return null, so this model gives BaseSortedModel callers no same-content id, no
     * comparator and no filter.
     */
    override fun getIdForTheSameContent(): Nothing? = null
    override fun getComparator(): Comparator<BaseSortedModel>? = null
    override fun getFilterMethod(): ((c: Collection<BaseSortedModel>, query: String) -> List<BaseSortedModel>)? =
        null

    /**
     * These resource ids are the same for every plan and have no backing field, so Gson never
     * fills them.
     */
    val creditsStringRes: Int
        get() = R.string.plan_fragment_credits

    val daysStringRes: Int
        get() = R.string.plan_fragment_days

}
