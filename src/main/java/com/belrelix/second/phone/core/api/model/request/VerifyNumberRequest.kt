/*
 * Serializable request body holding a phone number, owner name and postal address, with several
 * keys renamed to snake_case.
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only friendlyName and street2 are optional, defaulting to null; countryIso goes out under the
 * key "country".
 */
@Serializable
data class VerifyNumberRequest(
    @SerialName("friendly_name")
    val friendlyName: String? = null,
    @SerialName("customer_name")
    val customerName: String,
    val street2: String? = null,
    val street: String,
    val city: String,
    val region: String,
    @SerialName("postal_code")
    val postalCode: String,
    @SerialName("country")
    val countryIso: String,
    @SerialName("phone_number")
    val phoneNumber: String
)
