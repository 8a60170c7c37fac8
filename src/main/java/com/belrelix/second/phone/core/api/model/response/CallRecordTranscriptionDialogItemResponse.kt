/*
 * Describes one transcribed dialog turn as decoded from JSON by kotlinx.serialization.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default or is nullable, so a missing key fails decoding.
 */
@Serializable
data class CallRecordTranscriptionDialogItemResponse(
    @SerialName("id")
    val id: Long,
    @SerialName("call_id")
    val callId: Long,
    @SerialName("speaker")
    val speaker: Int,
    @SerialName("offset")
    val offset: Long,
    @SerialName("duration")
    val duration: Long,
    @SerialName("text")
    val text: String
)
