package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A country numbers can be bought in, with what its numbers allow.
 */
@Serializable
data class CountryResponse(
    @SerialName("iso2")
    val iso: String,
    @SerialName("voice_allowed")
    val voiceAllowed: Boolean,
    @SerialName("messages_allowed")
    val messagesAllowed: Boolean,
    @SerialName("is_areas_supported")
    val isAreasSupported: Boolean,
    val region: Int,
    val language: String,
    val order: Int,
    val name: String,
    @SerialName("is_mms_supported")
    val mmsAllowed: Boolean,
    @SerialName("voice_mail_allowed")
    val voiceMailAllowed: Boolean = false,
)
