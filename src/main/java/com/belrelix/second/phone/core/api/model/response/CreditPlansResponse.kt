/*
 * Holds one credit plan decoded with kotlinx.serialization, binding each snake_case JSON key to a
 * camelCase property of matching type.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-null and has no default, so decoding fails if any of these twelve keys is
 * absent or null.
 */
@Serializable
data class CreditPlansResponse(
    @SerialName("id")
    val id: Int,
    @SerialName("code")
    val code: String,
    @SerialName("order_index")
    val orderIndex: Int,
    @SerialName("description")
    val description: String,
    @SerialName("credits")
    val credits: Int,
    @SerialName("days")
    val days: Int,
    @SerialName("type")
    val type: Int,
    @SerialName("phone_type")
    val phoneType: Int,
    @SerialName("is_active")
    val isActive: Boolean,
    @SerialName("bundle")
    val bundle: String,
    @SerialName("region")
    val region: Int,
    @SerialName("trial_days")
    val trialDays: Int
)
