/*
 * Wraps one token string in a serializable object, encoded under the key token.
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class TokenRequest(
    val token: String
)
