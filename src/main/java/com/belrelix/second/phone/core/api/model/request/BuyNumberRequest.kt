/*
 * Serializable request body for buying a phone number, with its provider, country, prefix and
 * tariff plan.
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class BuyNumberRequest(
    val phoneNumber: String,
    val provider: Int,
    val country: String,
    val prefix: String,
    val tariffPlanId: Int
)
