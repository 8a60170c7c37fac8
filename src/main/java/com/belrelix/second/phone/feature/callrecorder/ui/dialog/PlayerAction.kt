/*
 * Parcelable player actions, each carrying a Long record id, so they can travel inside a Bundle.
 */
package com.belrelix.second.phone.feature.callrecorder.ui.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed interface PlayerAction : Parcelable {

    @Parcelize
    data class EditName(val id: Long) : PlayerAction

    @Parcelize
    data class Delete(val id: Long) : PlayerAction
}
