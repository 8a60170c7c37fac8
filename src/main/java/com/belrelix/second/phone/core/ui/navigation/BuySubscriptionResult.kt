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
) : Parcelable {
    /** The kinds of paywall the numbers screen tells apart in the answer. */
    object Type {
        /** A plan bought for a new number. */
        val SUBSCRIPTION = ScreenKind.NEW_NUMBER

        /** A plan bought from the in-app banner's offer. */
        val BACK_IN_APP_BANNER = ScreenKind.OFFERS

        /** A locked number's plan bought again. */
        val THIRD_NUMBER_IN_APP_BANNER = ScreenKind.LOCKED_NUMBER
    }
}
