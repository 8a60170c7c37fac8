/*
 * Decodes a call record listing into a range list, a total count and the record items.
 */
package com.belrelix.second.phone.core.api.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CallRecordsResponse(
    @SerialName("range")
    val range: List<Int>,
    @SerialName("total")
    val total: Int,
    @SerialName("items")
    val items: List<CallRecordResponse>
)
