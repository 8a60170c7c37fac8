/*
 * Gson request body that sends the languages array under key languages.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.countries

import com.google.gson.annotations.SerializedName

data class CountriesRequestModel(
    @SerializedName("languages")
    val languages: Array<String>
)
