/*
 * Serializable request body pairing an integrity token with a request hash.
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class AppIntegrityCheckRequest(
    val integrityToken: String,
    val requestHash: String
)
