/*
 * Writes library log entries to Android logcat, wrapping each message between SNLog start and end
 * markers with Type and Message lines. The verbose flag is the only state: it gates debug output
 * and is carried through a Parcel as an int.
 */
package com.sollebex.lib.banner.utils

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import unnamed.AppError
import unnamed.LogType

class LoggerImpl(private val verbose: Boolean) : Logger {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LoggerImpl> {
            override fun createFromParcel(source: Parcel) = LoggerImpl(source.readInt() != 0)
            override fun newArray(size: Int): Array<LoggerImpl?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun logFailure(tag: String, error: AppError) {
        val msgStart = " \nSNLog//---------------\n"
        val errorType = "Type: ${error.category} \n"
        val errorCode = "Code: ${error.code} \n"
        val errorMessage = "Message: ${error.message} \n"
        val msgEnd = "---------------//SNLog"
        Log.e(tag, msgStart + errorType + errorCode + errorMessage + msgEnd)
    }

    override fun logDebug(tag: String, message: String) {
        // When verbose is false, debug output is dropped entirely; failures and exceptions are
        // logged in every case.
        if (verbose) {
            val msgStart = " \nSNLog//---------------\n"
            val logType = "Type: Debug \n"
            val logMessage = "Message: $message \n"
            val msgEnd = "---------------//SNLog"
            Log.d(tag, msgStart + logType + logMessage + msgEnd)
        }
    }

    override fun logException(ex: Exception?, tag: String, message: String?) {
        // Unknown-host and socket-timeout exceptions are reported as AppError.NoInternetError
        // through logFailure, so their message and stack trace are not logged. Any other
        // exception, including null, takes the else branch.
        when (ex) {
            is UnknownHostException, is SocketTimeoutException -> logFailure(
                tag,
                AppError.NoInternetError
            )
            else -> {
                val msgStart = " \nSNLog//---------------\n"
                val exType = "Type: ${LogType.value} \n"
                val exMessage = "Message: $message \n"
                Log.e(tag, msgStart + exType + exMessage, ex)
                // The end marker is a separate entry because Log.e places the stack trace after
                // the message of the previous call.
                Log.e(tag, "---------------//SNLog")
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (verbose) 1 else 0)
    }
}
