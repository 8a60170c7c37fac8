/*
 * Serializable body with name, duration and data; property names are used as JSON keys.
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class CreateGreetingRequest(
    val name: String,
    val duration: Int,
    val data: String
)
