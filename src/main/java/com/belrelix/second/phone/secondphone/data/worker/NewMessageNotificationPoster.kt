/*
 * Builds and posts one new-message notification per MessageNotificationUi, using the sender,
 * recipient, event and messageId read from the owning NewMessageNotificationWorker. The worker
 * hands it to Flow.onEach, so it runs once for each item the fetcher emits. Tapping the
 * notification opens MainActivity's chat intent.
 */
package com.belrelix.second.phone.secondphone.data.worker

import android.app.PendingIntent
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import timber.log.Timber
import unnamed.NotificationData as MessageNotificationUi
import unnamed.buildMessageNotification
import com.belrelix.second.phone.secondphone.util.notificationManager

class NewMessageNotificationPoster(
    private val worker: NewMessageNotificationWorker
) : suspend (MessageNotificationUi) -> Unit {

    override suspend fun invoke(config: MessageNotificationUi) = with(worker) {
        val callIntent = MainActivity.chatIntent(
            context,
            sender,
            recipient,
            event,
            "chat"
        )

        // The request code is the notification's id, so a newer message's FLAG_UPDATE_CURRENT
        // does not overwrite the extras of another notification's pending intent.
        val pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getActivity(
            context,
            messageId.toInt(),
            callIntent,
            pendingFlags
        )

        val builder = buildMessageNotification(
            context = context,
            config = config,
            channelId = "sp_message_call_channel",
            pendingIntent = pendingIntent
        )

        // The notification uses the same id as the PendingIntent request code, so a later item
        // with the same messageId replaces this notification. Every message whose input lacks
        // "key_id" shares id 0.
        context.notificationManager().notify(messageId.toInt(), builder)
        Timber.tag("AiNotesDebug").d("doWork: notification posted messageId=$messageId")
    }
}
