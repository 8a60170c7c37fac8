package com.sollebex.lib.banner.utils

import android.os.Parcelable
import unnamed.AppError

/**
 * Parcelable so an implementation can be written into a HtmlBannerComponent parcel.
 */
interface Logger : Parcelable {
    fun logFailure(tag: String, error: AppError): Unit
    fun logDebug(tag: String, message: String): Unit
    fun logException(ex: Exception?, tag: String, message: String?): Unit

    /** Short form of [logDebug]. */
    fun d(tag: String, message: String) = logDebug(tag, message)

    /** [logFailure] under the name the config core uses. */
    fun logError(tag: String, error: AppError) = logFailure(tag, error)
}
