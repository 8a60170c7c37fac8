/*
 * Serializable body holding one country and a language list; currentLanguage is written under JSON
 * key "languages".
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CountriesRequest(
    @SerialName("languages")
    val currentLanguage: List<String>,
    @SerialName("country")
    val country: String
)
