/*
 * Holds one tariff entry parsed by Gson from JSON; type and direction carry the numeric codes that
 * TariffResponseCommonObject compares.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.tariff

import com.google.gson.annotations.SerializedName

data class TariffResponseModel(
    @SerializedName("type") val type: Int,
    @SerializedName("direction") val direction: Int,
    @SerializedName("country_from") val countryFrom: String,
    @SerializedName("country_to") val countryTo: String,
    @SerializedName("credits") val credits: Int
)
