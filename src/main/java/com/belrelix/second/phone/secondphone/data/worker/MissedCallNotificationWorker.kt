/*
 * WorkManager job that creates the missed-call channel and then collects the fetcher's missed-call
 * flow for the phone number in its input data. It posts each emitted item through
 * MissedCallNotificationPoster.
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
import unnamed.NotificationFetcher
import unnamed.createChannel

class MissedCallNotificationWorker(
    val context: Context,
    workerParams: WorkerParameters,
    private val fetcher: NotificationFetcher
) : CoroutineWorker(context, workerParams) {

    private val phoneNumber = workerParams.inputData.getString("key_phone_number").orEmpty()
    /**
     * The poster reads this value as both the notification's when time and its id. It is 0 when
     * "key_time" is absent.
     */
    val timestamp = workerParams.inputData.getLong("key_time", 0L)

    private val poster = MissedCallNotificationPoster(this)

    override suspend fun doWork(): Result {
        context.createChannel(
            channelId = "sp_missed_call_channel",
            display = context.getString(R.string.notification_missed_calls_channel_name),
            importance = NotificationManager.IMPORTANCE_HIGH,
            false
        )

        // collect suspends until the flow completes, so success is returned only after every
        // emitted item has been posted.
        coroutineScope {
            fetcher.fetchMissedCall(phoneNumber)
                .onEach(poster)
                .collect()
        }

        return Result.success()
    }

}
