/*
 * Holds a country's code and name; kotlinx.serialization generates its serializer.
 */
package com.belrelix.second.phone.feature.subscription.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TariffCountry(
    val code: String,
    val name: String,
)
