/*
 * Serializable schedule entry for one day, holding start and end times in seconds and an enabled
 * flag.
 */
package com.belrelix.second.phone.feature.dontdisturb.data.datasource.model

import kotlinx.serialization.Serializable
import unnamed.DayOfWeek as Day

@Serializable
data class ScheduleTime(
    val day: Day,
    val startTimeSec: Long,
    val endTimeSec: Long,
    val enabled: Boolean,
)
