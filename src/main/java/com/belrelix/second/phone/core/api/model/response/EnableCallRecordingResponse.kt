/*
 * Holds a decoded reply with credits, email, a ProfileResponse status, number counts and the call
 * recording flag, binding snake_case keys to properties.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only email and callRecordingsEnabled are non-null; the other four may decode as null.
 */
@Serializable
data class EnableCallRecordingResponse(
    @SerialName("credits")
    val credits: Int?,
    @SerialName("email")
    val email: String,
    @SerialName("status")
    val status: ProfileResponse.ProfileStatusResponse?,
    @SerialName("free_numbers")
    val freeNumbers: Int?,
    @SerialName("bought_phone_numbers")
    val boughtPhoneNumbers: Boolean?,
    @SerialName("call_recordings_enabled")
    val callRecordingsEnabled: Boolean
)
