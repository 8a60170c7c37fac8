/*
 * Holds the phone and country of a number reservation reply; both may be null.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ReserveNumberResponse(
    val phone: String?,
    val country: String?
)
