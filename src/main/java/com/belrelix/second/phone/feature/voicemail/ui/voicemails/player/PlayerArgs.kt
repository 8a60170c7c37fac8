/*
 * Parcelable arguments naming a voicemail message, its number and audio URL.
 */
package com.belrelix.second.phone.feature.voicemail.ui.voicemails.player

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerArgs(
    val messageId: Long,
    val number: String,
    val audioUrl: String
) : Parcelable
