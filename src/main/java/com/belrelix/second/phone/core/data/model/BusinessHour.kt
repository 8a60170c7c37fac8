/*
 * Holds one serializable day entry: a start and end second count plus an enabled flag.
 */
package com.belrelix.second.phone.core.data.model

import kotlinx.serialization.Serializable

@Serializable
@Suppress("MagicNumber")
data class BusinessHour(
    val day: Int,
    val startSeconds: Long,
    val endSeconds: Long,
    val enabled: Boolean
)
