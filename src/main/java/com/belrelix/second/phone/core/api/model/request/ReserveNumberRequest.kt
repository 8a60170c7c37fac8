/*
 * Serializable body for reserving a number by country, purchase flag and integer provider.
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class ReserveNumberRequest(
    val country: String,
    val purchased: Boolean,
    val provider: Int
)
