package com.belrelix.second.phone.secondphone.util

import android.content.Intent

/**
 * Carries what a message notification opens: the sender's number, under the "fromNumber" extra
 * that MainActivity reads to open that chat. The start screens pass it on from the intent that
 * launched them to the next screen.
 */
object NotificationHelper {

    const val KEY_FROM_NUMBER = "fromNumber"

    fun addNotificationData(intent: Intent, from: String): Intent =
        intent.putExtra(KEY_FROM_NUMBER, from)

    /** Copies the sender's number onto newIntent when the old intent came from a notification. */
    fun addNotificationDataIfHas(newIntent: Intent, oldIntent: Intent?): Intent {
        oldIntent?.getStringExtra(KEY_FROM_NUMBER)?.let { addNotificationData(newIntent, it) }
        return newIntent
    }
}
