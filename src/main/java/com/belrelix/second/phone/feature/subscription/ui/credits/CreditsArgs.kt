/*
 * Wraps a CreditsSource so it can travel as a Parcelable in a fragment's arguments Bundle.
 */
package com.belrelix.second.phone.feature.subscription.ui.credits

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.CreditsSource

@Parcelize
data class CreditsArgs(
    val source: CreditsSource
) : Parcelable
