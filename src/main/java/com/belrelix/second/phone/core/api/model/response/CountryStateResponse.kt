package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.Serializable

/**
 * A state of a country, with the area codes numbers can be searched by.
 */
@Serializable
data class CountryStateResponse(
    val code: String,
    val name: String,
    val areas: List<String>
)
