/*
 * Carries a call's transcription result: summary and notes text plus dialog items decoded through
 * the item response type.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key, success included, must be present in the JSON.
 */
@Serializable
data class CallRecordTranscriptionResponse(
    @SerialName("success")
    val success: Boolean,
    @SerialName("duration")
    val duration: Long,
    @SerialName("summaries")
    val summaries: String,
    @SerialName("dialog")
    val dialog: List<CallRecordTranscriptionDialogItemResponse>,
    @SerialName("notes")
    val notes: String
)
