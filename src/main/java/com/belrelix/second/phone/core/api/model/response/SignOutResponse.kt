package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The success flag has no default, so decoding fails when the key is absent.
 */
@Serializable
data class SignOutResponse(
    @SerialName("success")
    val success: Boolean
) {
    /** [success] under the name the data sources read. */
    val isSuccess: Boolean get() = success
}
