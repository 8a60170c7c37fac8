/*
 * Serializable hours for one day; JSON keys start and end map to startSec and endSec.
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BusinessHourResponse(
    val day: BusinessDay,
    @SerialName("start")
    val startSec: Long,
    @SerialName("end")
    val endSec: Long,
    val enabled: Boolean
)
