/*
 * Gson model of the country lookup reply, each field bound to its same-named JSON key.
 */
package com.belrelix.second.phone.secondphone.io.api.country

import com.google.gson.annotations.SerializedName

data class ModelDeviceCountry(
    @SerializedName("status")
    val status: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("regionName")
    val regionName: String,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("city")
    val city: String
) {
    companion object {

        const val STATUS_FAILED = "Failed"

        /**
         * Stands in for a failed lookup: status Failed and every other field empty, so callers
         * test status instead of catching errors.
         */
        fun empty() = ModelDeviceCountry(
            status = STATUS_FAILED,
            country = "",
            regionName = "",
            countryCode = "",
            city = ""
        )
    }
}
