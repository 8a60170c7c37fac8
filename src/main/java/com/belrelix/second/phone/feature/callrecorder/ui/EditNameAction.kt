/*
 * Parcelable payload pairing a record id with its edited name.
 */
package com.belrelix.second.phone.feature.callrecorder.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditNameAction(
    val id: Long,
    val name: String,
) : Parcelable
