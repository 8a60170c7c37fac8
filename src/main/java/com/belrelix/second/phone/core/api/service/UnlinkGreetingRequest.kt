/*
 * A kotlinx.serialization data class that carries one number string.
 */
package com.belrelix.second.phone.core.api.service

import kotlinx.serialization.Serializable

@Serializable
data class UnlinkGreetingRequest(
    val number: String
)
