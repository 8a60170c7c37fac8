/*
 * Contract for building the reset, set-variable, inject-data, playback and load-URL commands that
 * drive a banner WebView; it is Parcelable so implementations can be passed in a Parcel.
 */
package com.sollebex.lib.banner.data.commands

import android.os.Parcelable
import unnamed.InjectDataCommand
import unnamed.LoadUrlCommand
import unnamed.OnInjectDataCommand
import unnamed.ResetCommand
import unnamed.StartAnimationsCommand

interface WebViewCommandsFactory : Parcelable {
    fun createResetCommand(): ResetCommand
    fun createInjectDataCommand(): OnInjectDataCommand
    fun createSetVariableCommand(value: String): InjectDataCommand
    fun createStartPlaybackCommand(): StartAnimationsCommand
    fun loadUrl(url: String): LoadUrlCommand
}
