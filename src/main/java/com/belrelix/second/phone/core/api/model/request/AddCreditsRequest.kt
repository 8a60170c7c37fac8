/*
 * Request body that serializes the chosen tariff plan id under the key tariff_plan_id.
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddCreditsRequest(
    @SerialName("tariff_plan_id")
    val tariffPlanId: Int
)
