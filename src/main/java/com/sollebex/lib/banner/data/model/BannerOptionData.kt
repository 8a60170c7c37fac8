/*
 * Wire shape of one product option in banner JSON, using snake_case keys. All fields default to
 * null, so any subset of keys decodes, and the mapper's trial branch depends on trialAvailable
 * being non-null.
 */
package com.sollebex.lib.banner.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BannerOptionData(
    @SerialName("duration") val duration: Int? = null,
    @SerialName("duration_type") val durationType: String? = null,
    @SerialName("price") val price: String? = null,
    @SerialName("rated_price") val ratedPrice: String? = null,
    @SerialName("duration_rate") val durationRate: Float? = null,
    @SerialName("trial_available") val trialAvailable: Boolean? = null,
    @SerialName("trial_duration") val trialDuration: Int? = null,
    @SerialName("trial_duration_type") val trialDurationType: String? = null,
)
