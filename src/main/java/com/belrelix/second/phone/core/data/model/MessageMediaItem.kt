/*
 * Serializable media attachment record: identifier string, integer status, type string and a
 * MediaType value.
 */
package com.belrelix.second.phone.core.data.model

import kotlinx.serialization.Serializable
import unnamed.MediaType

@Serializable
data class MessageMediaItem(
    val uuid: String,
    val status: Int,
    val type: String,
    val mimeType: MediaType
)
