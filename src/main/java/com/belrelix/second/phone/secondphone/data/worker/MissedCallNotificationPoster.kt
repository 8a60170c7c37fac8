/*
 * Posts one missed-call notification for each CallNotificationUi it receives, taking the context
 * and timestamp from the MissedCallNotificationWorker that owns it. Because it is a suspend
 * function type, the worker passes it straight to Flow.onEach, so it runs once for each item the
 * fetcher emits. Tapping the notification opens MainActivity in a new task.
 */
package com.belrelix.second.phone.secondphone.data.worker

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import unnamed.CallNotificationUi
import com.belrelix.second.phone.secondphone.util.notificationManager

class MissedCallNotificationPoster(
    private val worker: MissedCallNotificationWorker
) : suspend (CallNotificationUi) -> Unit {

    override suspend fun invoke(ui: CallNotificationUi) = with(worker) {
        val callIntent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        // With a fixed request code and an intent that carries no extras, all missed-call
        // notifications get the same PendingIntent, which FLAG_UPDATE_CURRENT refreshes in place.
        val requestCode = 109
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val openCallHistoryIntent = PendingIntent.getActivity(
            context,
            requestCode,
            callIntent,
            flags
        )

        val builder = NotificationCompat.Builder(context, "sp_missed_call_channel")

        builder.setSmallIcon(R.drawable.ic_notification_small)
            .setLargeIcon(ui.largeBitmap)
            .setContentTitle(ui.title)
            .setContentText(
                context.getString(R.string.notification_missed_call_description)
            )
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setContentIntent(openCallHistoryIntent)
            .setOngoing(false)
            .setAutoCancel(true)
            .setGroup("missed_group")
            .setGroupSummary(true)
            .setWhen(timestamp)

        // The id is the low 32 bits of the timestamp, so two calls with equal timestamps replace
        // each other, and a missing "key_time" gives id 0.
        context.notificationManager()
            .notify(timestamp.toInt(), builder.build())

    }
}
