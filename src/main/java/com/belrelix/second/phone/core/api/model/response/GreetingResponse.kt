/*
 * Greeting record decoded from JSON, with property names matching the JSON keys.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.Serializable

@Serializable
data class GreetingResponse(
    val id: Long,
    val name: String,
    val duration: Float,
    val uuid: String
)
