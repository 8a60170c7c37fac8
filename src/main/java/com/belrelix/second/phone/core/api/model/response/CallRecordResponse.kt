/*
 * Decodes one call record from JSON with kotlinx.serialization, mapping the snake_case keys to
 * camelCase properties through private constants. The date is @Contextual, so the Json instance
 * needs an Instant serializer registered in its module, or decoding fails. None of the fields has
 * a default, so each key must be present.
 */
package com.belrelix.second.phone.core.api.model.response

import java.time.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CallRecordResponse(
    val id: Long,
    val name: String?,
    @SerialName(USER_NUMBER_FIELD_KEY) val userNumber: String,
    @SerialName(CONTACT_NUMBER_FIELD_KEY) val contactNumber: String,
    @SerialName(DATE_FIELD_KEY) @Contextual val date: Instant,
    val status: CallRecordStatusResponse,
    @SerialName(DURATION_SEC_FIELD_KEY) val durationSec: Long,
    val direction: DirectionResponse,
    @SerialName(CALL_ID_FIELD_KEY) val callId: Long,
    @SerialName(INDEX_NUMBER_FIELD_KEY) val indexNumber: Long,
    val transcribed: Boolean
) {

    companion object {
        /**
         * The key for userNumber is the bare name number, unlike the prefixed key used for
         * contactNumber.
         */
        private const val USER_NUMBER_FIELD_KEY = "number"
        private const val CONTACT_NUMBER_FIELD_KEY = "interlocutor_phone_number"
        private const val DATE_FIELD_KEY = "creation_date"
        private const val DURATION_SEC_FIELD_KEY = "duration"
        private const val CALL_ID_FIELD_KEY = "call_id"
        private const val INDEX_NUMBER_FIELD_KEY = "index_number"
    }
}
