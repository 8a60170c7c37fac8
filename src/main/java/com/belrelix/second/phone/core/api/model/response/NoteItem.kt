package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.Serializable

/**
 * One action of an AI note (Note.items): its kind, the label shown on it, the value it acts on
 * (a date, an address, a number ...) and the text it carries; the app stores it as an AiNoteAction.
 */
@Serializable
data class NoteItem(
    val type: String,
    val label: String,
    val value: String,
    val text: String = "",
)
