package com.sollebex.lib.banner.utils

import android.os.Parcelable
import unnamed.AppError

/**
 * Parcelable so an implementation can be written into a HtmlBannerComponent parcel.
 */
internal interface Logger : Parcelable {
    fun logFailure(tag: String, error: AppError): Unit
    fun logDebug(tag: String, message: String): Unit
    fun logException(ex: Exception?, tag: String, message: String?): Unit
}
