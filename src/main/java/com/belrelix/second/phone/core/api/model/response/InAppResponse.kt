/*
 * In-app offer decoded from JSON, where product accepts a JSON null.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case keys trial_days and tariff_group onto these properties.
 */
@Serializable
data class InAppResponse(
    val code: String,
    val type: Int,
    @SerialName("trial_days")
    val trialDays: Int,
    val product: String?,
    @SerialName("tariff_group")
    val tariffGroup: Int
)
