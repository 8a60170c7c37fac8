package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.Serializable

/**
 * A reply that holds only the success flag and no other data.
 */
@Serializable
data class SuccessResponse(
    val success: Boolean
) {
    /** The success flag, under the name the integrity checks read it by. */
    fun isSuccess(): Boolean = success
}
