/*
 * Serializable IP, country code and region name, each defaulting to an empty string.
 */
package com.sollebex.lib.core.config.domain.entities.other

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val ip: String = "",
    val countryCode: String = "",
    val regionName: String = ""
)
