/*
 * Serializable payload holding a uuid, sender and recipient strings, a nested ProviderResponse and
 * an optional body and image.
 */
package com.belrelix.second.phone.core.api.model.request

import com.belrelix.second.phone.core.api.model.response.ProviderResponse
import kotlinx.serialization.Serializable

/**
 * Both body and image are nullable, and nothing here requires either one to be set.
 */
@Serializable
data class SendMessageRequest(
    val uuid: String,
    val from: String,
    val to: String,
    val provider: ProviderResponse,
    val body: String?,
    val image: String?
)
