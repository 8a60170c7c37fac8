/*
 * Serializable body carrying a single Long id, written under JSON key "id".
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class DeleteGreetingRequest(
    val id: Long
)
