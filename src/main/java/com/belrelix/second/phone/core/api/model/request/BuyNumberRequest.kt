package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.Serializable

@Serializable
internal data class BuyNumberRequest(
    val phoneNumber: String,
    val provider: Int,
    val country: String,
    val prefix: String,
    val tariffPlanId: Int
)
