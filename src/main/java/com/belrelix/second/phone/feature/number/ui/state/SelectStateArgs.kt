/*
 * Parcelable arguments carrying a country code and an optional tariff id.
 */
package com.belrelix.second.phone.feature.number.ui.state

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectStateArgs(
    val isoCountry: String,
    val tariffId: Int?,
) : Parcelable
