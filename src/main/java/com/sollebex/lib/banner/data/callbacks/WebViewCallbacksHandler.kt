/*
 * Contract for recognizing banner callback URIs and mapping them to WebViewAction values.
 */
package com.sollebex.lib.banner.data.callbacks

import android.net.Uri
import android.os.Parcelable
import unnamed.WebViewAction

interface WebViewCallbacksHandler : Parcelable {
    fun isHandled(uri: Uri): Boolean
    fun parseCallback(uri: Uri): WebViewAction
}
