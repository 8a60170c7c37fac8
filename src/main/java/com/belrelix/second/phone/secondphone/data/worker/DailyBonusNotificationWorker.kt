/*
 * Posts a high-importance chat notification built from the values in the work request's input
 * data. doWork first makes sure the notification channel exists. It then collects the flow from
 * MessageNotificationUiFlow, built from the sender, title, message and timestamp. For each emitted
 * UI model it creates a PendingIntent that opens MainActivity's chat for the sender and recipient,
 * and posts the notification under an id derived from the timestamp. Success is returned only
 * after the flow completes, because coroutineScope waits for the collection to finish.
 */
package com.belrelix.second.phone.secondphone.data.worker

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import kotlinx.coroutines.coroutineScope
import unnamed.BitmapLoader
import unnamed.MessageNotificationUiFlow
import unnamed.NotificationBuilder
import unnamed.createChannel
import com.belrelix.second.phone.secondphone.util.notificationManager as getNotificationManager

class DailyBonusNotificationWorker(
    private val appContext: Context,
    params: WorkerParameters,
    private val fetcher: BitmapLoader,
) : CoroutineWorker(appContext, params) {

    /**
     * Missing string keys become empty strings, while event and title below stay nullable and are
     * passed on as null.
     */
    private val sender = params.inputData.getString(KEY_SENDER).orEmpty()
    private val recipient = params.inputData.getString(KEY_RECIPIENT).orEmpty()
    private val message = params.inputData.getString(KEY_MESSAGE).orEmpty()
    /**
     * Defaults to 0 when absent, and that value then also becomes the notification id.
     */
    private val time = params.inputData.getLong(KEY_TIME, 0)

    private val event = params.inputData.getString(KEY_EVENT)
    private val title = params.inputData.getString(KEY_TITLE)

    override suspend fun doWork(): Result {
        val channelName =
            appContext.getString(R.string.notification_new_message_channel_name)
        // Runs before any notify call so the channel exists by the time a notification is posted
        // to it.
        createChannel(
            appContext,
            CHANNEL_ID,
            channelName,
            NotificationManagerCompat.IMPORTANCE_HIGH,
            false
        )

        coroutineScope {
            MessageNotificationUiFlow(
                fetcher = fetcher,
                title = sender,
                defaultName = title,
                defaultMessage = message,
                timestamp = time,
            ).messageNotificationUi().collect { notificationUi ->
                val chatIntent = PendingIntent.getActivity(
                    appContext,
                    CHAT_INTENT_REQUEST_CODE,
                    MainActivity.IntentFactory.chatIntent(
                        appContext,
                        sender,
                        recipient,
                        event,
                        "chat"
                    ),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val notification = NotificationBuilder.buildNotification(
                    appContext,
                    notificationUi,
                    CHANNEL_ID,
                    chatIntent
                )

                // toInt keeps only the low 32 bits, so a timestamp of 4294967297 gives id 1; every
                // emission reuses this id and replaces the previous notification rather than
                // adding another.
                appContext.getNotificationManager().notify(time.toInt(), notification)
            }
        }

        return Result.success()
    }

    companion object {
        private const val CHANNEL_ID = "sp_daily_bonus_channel"
        /**
         * With FLAG_UPDATE_CURRENT, a fixed request code makes each post reuse one PendingIntent
         * whenever the intents match apart from extras, so its extras are overwritten by the
         * latest post.
         */
        private const val CHAT_INTENT_REQUEST_CODE = 113

        private const val KEY_SENDER = "key_sender"
        private const val KEY_RECIPIENT = "key_recipient"
        private const val KEY_MESSAGE = "key_message"
        private const val KEY_TIME = "key_time"

        private const val KEY_EVENT = "key_event"
        private const val KEY_TITLE = "key_title"
    }
}
