/*
 * Serializable request body for business-hour settings; every field defaults to null, so callers
 * supply only the ones they set.
 */
package com.belrelix.second.phone.core.api.model.request

import kotlinx.serialization.Serializable

@Serializable
data class UpdateBusinessHoursRequest(
    val isDoNotDisturbEnabled: Boolean? = null,

    val isWorkingDays: Boolean? = null,

    val timeZoneSeconds: Long? = null,

    val businessHours: List<BusinessHourResponse>? = null
)
