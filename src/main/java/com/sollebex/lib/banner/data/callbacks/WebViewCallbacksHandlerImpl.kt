/*
 * Maps banner callback URIs from a WebView to WebViewAction values by matching substrings of the
 * whole URI in a fixed order, then pulling query parameters or the last path segment where an
 * action needs data. It keeps no state, so parceling writes one int and unparceling reads it back
 * and builds a new instance.
 */
package com.sollebex.lib.banner.data.callbacks

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import unnamed.WebViewAction
import unnamed.WebViewCallbackBuyAction
import unnamed.WebViewCallbackCloseAction
import unnamed.WebViewCallbackStatisticAction
import unnamed.WebViewCallbackUnknownAction
import unnamed.WebViewOpenExternalUrlAction
import unnamed.WebViewOpenNativeReviewAction
import unnamed.WebViewOpenReviewAction
import unnamed.isBannerCallback

internal class WebViewCallbacksHandlerImpl : WebViewCallbacksHandler {

    override fun isHandled(uri: Uri): Boolean = uri.isBannerCallback()

    /**
     * The first branch whose substring appears anywhere in the URI wins, so a URI holding both
     * statistic and close yields a statistic action.
     */
    override fun parseCallback(uri: Uri): WebViewAction = with(uri.toString()) {
        when {
            contains("statistic") -> {
                val event = uri.getQueryParameter("event_name") ?: uri.getQueryParameter("amplitude_event_name") ?: ""
                val bannerId = uri.getQueryParameter("banner_id") ?: ""
                WebViewCallbackStatisticAction(event, bannerId)
            }

            // For .../purchase/premium_month the product id is premium_month, and a URI with no
            // path gives an empty id.
            contains("purchase") -> WebViewCallbackBuyAction(productId = uri.lastPathSegment ?: "")

            contains("close") -> WebViewCallbackCloseAction

            contains("/open/native") -> WebViewOpenNativeReviewAction

            contains("review.io/open") -> WebViewOpenReviewAction

            contains("/url/open") -> {
                val url = uri.getQueryParameter("path") ?: ""
                if (url.isEmpty()) {
                    WebViewCallbackUnknownAction(uri.toString())
                } else {
                    WebViewOpenExternalUrlAction(url = url)
                }
            }

            else -> WebViewCallbackUnknownAction(uri.toString())
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<WebViewCallbacksHandlerImpl> = object : Parcelable.Creator<WebViewCallbacksHandlerImpl> {
            override fun createFromParcel(parcel: Parcel): WebViewCallbacksHandlerImpl {
                // Reads the int that writeToParcel wrote, so the parcel position stays aligned.
                parcel.readInt()

                return WebViewCallbacksHandlerImpl()
            }

            override fun newArray(size: Int): Array<WebViewCallbacksHandlerImpl?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
