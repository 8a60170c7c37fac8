/*
 * Serializable response model pairing a list of note entries with start and end strings.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.Serializable

@Serializable
data class MessageAiResponse(
    val notes: List<AiNoteResponse>,
    val start: String,
    val end: String,
)
