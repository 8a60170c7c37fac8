/*
 * Decodes a JSON object whose access_token string becomes token, with the key name kept in a
 * private constant.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CallAccessResponse(
    @SerialName(ACCESS_TOKEN_FIELD_KEY) val token: String
) {

    companion object {
        private const val ACCESS_TOKEN_FIELD_KEY = "access_token"
    }
}
