/*
 * Carries a day and start and end times in seconds; being java Serializable lets the schedule
 * listener read it out of a Bundle.
 */
package com.belrelix.second.phone.feature.dontdisturb.ui

import java.io.Serializable
import unnamed.DayOfWeek

@kotlinx.serialization.Serializable
data class ScheduleResult(
    val day: DayOfWeek,
    val startSeconds: Long,
    val endSeconds: Long
) : Serializable
