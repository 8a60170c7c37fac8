/*
 * Request body that Gson writes with the chosen plan id under the key tariff_plan_id.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.plans

import com.google.gson.annotations.SerializedName

data class PlansBuyRequestModel(
    @SerializedName("tariff_plan_id") val tariffPlanId: Int
)
