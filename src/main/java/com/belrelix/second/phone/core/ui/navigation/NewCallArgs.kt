/*
 * Parcelable new-call arguments; by default fromCache is false and number is null.
 */
package com.belrelix.second.phone.core.ui.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewCallArgs(
    val fromCache: Boolean = false,
    val number: String? = null,
) : Parcelable
