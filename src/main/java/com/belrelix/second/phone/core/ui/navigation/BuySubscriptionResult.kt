package com.belrelix.second.phone.core.ui.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.ScreenKind

/**
 * Parcelable so it can travel back to the caller inside a navigation result Bundle.
 */
@Parcelize
data class BuySubscriptionResult(
    val type: ScreenKind,
    val isSubscriptionPurchased: Boolean,
    val tariffGroupId: Int?
) : Parcelable
