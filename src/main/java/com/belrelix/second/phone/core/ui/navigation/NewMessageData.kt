/*
 * Parcelable new-message data; every field is optional, defaulting to null or false.
 */
package com.belrelix.second.phone.core.ui.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewMessageData(
    val message: String? = null,
    val fromPopup: Boolean = false,
    val recipient: String? = null,
) : Parcelable
