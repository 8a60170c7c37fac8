/*
 * Groups the screen's tariff id, onboarding flag, entry point and dialog type into one Parcelable
 * that travels in a Bundle.
 */
package com.belrelix.second.phone.feature.number.ui.v2.usage

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.DialogType
import unnamed.EntryPoint

@Parcelize
data class NumberPurposeArgs(
    val tariffId: Int?,
    val isOnboarding: Boolean,
    val subscriptionSource: EntryPoint,
    val subscriptionType: DialogType,
) : Parcelable
