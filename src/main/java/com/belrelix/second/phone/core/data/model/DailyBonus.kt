/*
 * Serializable daily and total credit counts plus a bonus type, exposed as Java fields.
 */
package com.belrelix.second.phone.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DailyBonus(@JvmField val dailyCredits: Int, @JvmField val totalCredits: Int, @JvmField val dailyBonusType: Int)
