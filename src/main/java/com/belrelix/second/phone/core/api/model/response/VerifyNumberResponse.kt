/*
 * Serializable record of an identifier, customer name, postal address, country code and phone
 * number, mapping snake_case JSON keys to properties.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only friendlyName and street2 accept null.
 */
@Serializable
data class VerifyNumberResponse(
    @SerialName("sid") val id: String,
    @SerialName("friendly_name") val friendlyName: String?,
    @SerialName("customer_name") val customerName: String,
    val street2: String?,
    val street: String,
    val city: String,
    val region: String,
    @SerialName("postal_code") val postalCode: String,
    @SerialName("country") val countryIso: String,
    @SerialName("phone_number") val phoneNumber: String,
)
