/*
 * Serializable media item record with a uuid, numeric status and type, keyed by property names.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.Serializable

@Serializable
data class MediaItemResponse(
    val uuid: String,
    val status: Int,
    val type: String
)
