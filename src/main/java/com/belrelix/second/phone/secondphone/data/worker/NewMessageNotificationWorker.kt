/*
 * WorkManager job that reads a message's fields from input data, creates the message channel, then
 * collects the fetcher's new-message flow and posts each item through
 * NewMessageNotificationPoster. Any exception along the way is logged with the message identifiers
 * and becomes Result.failure, so WorkManager does not retry the job. Otherwise the job returns
 * success once the flow completes.
 */
package com.belrelix.second.phone.secondphone.data.worker

import android.app.NotificationManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.belrelix.second.phone.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import unnamed.NotificationFetcher
import unnamed.createChannel

class NewMessageNotificationWorker(
    val context: Context,
    workerParams: WorkerParameters,
    private val fetcher: NotificationFetcher
) : CoroutineWorker(context, workerParams) {

    /**
     * sender, recipient, event and messageId are public because the poster reads them to build the
     * chat intent and the notification id.
     */
    val sender = workerParams.inputData.getString("key_sender").orEmpty()
    val recipient = workerParams.inputData.getString("key_recipient").orEmpty()
    private val body = workerParams.inputData.getString("key_message").orEmpty()
    private val timestamp = workerParams.inputData.getLong("key_time", 0L)
    /**
     * event and title stay null when their keys are absent, unlike the string fields above, which
     * fall back to empty.
     */
    val event = workerParams.inputData.getString("key_event")
    private val title = workerParams.inputData.getString("key_title")
    val messageId = workerParams.inputData.getLong("key_id", 0L)

    private val poster = NewMessageNotificationPoster(this)

    override suspend fun doWork(): Result {
        return try {
            // Only whether a title exists and the body's length are logged, never the title or
            // body text.
            Timber.tag("AiNotesDebug").d(
                "doWork: start messageId=$messageId, sender=$sender, recipient=$recipient, event=$event, " +
                    "hasTitle=${title != null}, bodyLength=${body.length}"
            )

            context.createChannel(
                channelId = "sp_message_call_channel",
                display = context.getString(R.string.notification_new_message_channel_name),
                importance = NotificationManager.IMPORTANCE_HIGH,
                false
            )

            coroutineScope {
                fetcher.fetchNewMessage(
                    sender = sender,
                    title = title,
                    message = body,
                    timestamp = timestamp
                )
                    .onEach(poster)
                    .collect()
            }
            Timber.tag("AiNotesDebug").d("doWork: success messageId=$messageId")
            Result.success()
        } catch (e: Exception) {
            Timber.tag("AiNotesDebug").e(
                e,
                "doWork: failed messageId=$messageId, sender=$sender, recipient=$recipient, event=$event"
            )
            Result.failure()
        }
    }
}
