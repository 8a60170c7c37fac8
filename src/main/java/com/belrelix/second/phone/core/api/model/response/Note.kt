/*
 * Serializable note model whose JSON keys match the property names and which nests its own item
 * entries.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.Serializable

@Serializable
data class Note(
    public val type: String,
    public val combined: Boolean,
    public val label: String,
    public val value: String,
    public val items: List<NoteItem>
)
