/*
 * Posts a notification that a call recording is ready. The title, message, time and call id come
 * from the work's input data and are read once, when the worker is constructed. doWork creates a
 * high-importance channel and then looks the call up through CallRecorderRepositoryImpl. Only a
 * successful lookup builds a notification, and tapping it opens MainActivity with the
 * call-recorder action. doWork's only return is success, so a skipped or failed lookup is never
 * retried.
 */
package com.belrelix.second.phone.secondphone.data.worker

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import kotlinx.coroutines.coroutineScope
import unnamed.CallEffects
import unnamed.CallRecorderRepositoryImpl
import unnamed.ContextUtils
import unnamed.NotificationUtils

class CallRecordingReadyNotificationWorker(
    private val appContext: Context,
    params: WorkerParameters,
    private val callRecorderRepository: CallRecorderRepositoryImpl,
) :
    CoroutineWorker(appContext, params) {

    /**
     * Missing keys fall back to these defaults: the message to empty text, the time to 0 and the
     * call id to -1. The title and event stay null.
     */
    private val message = params.inputData.getString(KEY_MESSAGE) ?: ""
    private val time = params.inputData.getLong(KEY_TIME, 0)
    private val event = params.inputData.getString(KEY_EVENT)
    private val title = params.inputData.getString(KEY_TITLE)
    private val callId = params.inputData.getLong(KEY_CALL_ID, -1L)

    override suspend fun doWork(): Result {
        val context = appContext
        val channelName = context.getString(R.string.notification_new_message_channel_name)

        // The channel is created before the lookup so that it exists when notify posts to it.
        NotificationUtils.createChannel(
            context,
            NOTIFICATION_CHANNEL,
            channelName,
            NotificationManager.IMPORTANCE_HIGH,
            false
        )

        coroutineScope {
            // Only a call id of exactly 0 skips the lookup; the -1 default still reaches
            // getCallRecord.
            if (callId == 0L) {
                return@coroutineScope
            }
            // onSuccess runs the block only when the lookup succeeds; a failed lookup is dropped
            // with no notification.
            callRecorderRepository.getCallRecord(callId).onSuccess {
                val builder = NotificationCompat.Builder(appContext, NOTIFICATION_CHANNEL)
                    .setSmallIcon(R.drawable.ic_notification_small)
                    .setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)

                val intent = Intent(appContext, MainActivity::class.java)
                // NEW_TASK is needed because the activity is started from a non-activity context.
                // The extra and the action mark this intent as the call-recorder case.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(ARGS_ACTION, ACTION_OPEN_CALL_RECORDER)
                intent.action = "call_recorder"

                // Every such notification uses request code 117 with the same action and
                // component, so they all share one PendingIntent. FLAG_UPDATE_CURRENT refreshes
                // its extras, and FLAG_IMMUTABLE declares the mutability that newer Android
                // releases require.
                val contentPendingIntent = PendingIntent.getActivity(
                    appContext,
                    117,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                builder.setContentIntent(contentPendingIntent)

                val notification: Notification = builder.build()
                // The time, cut to Int, is the notification id, so work items with equal times
                // replace each other's notification. A millisecond time above Int.MAX_VALUE keeps
                // only its low 32 bits and can give a negative id.
                ContextUtils.getNotificationManager(appContext)
                    .notify(time.toInt(), notification)
            }
        }
        return Result.success()
    }

    companion object {
        /**
         * These keys must match the ones used to build the work's input data.
         */
        private const val KEY_MESSAGE = "key_message"
        private const val KEY_TIME = "key_time"
        private const val KEY_EVENT = "key_event"
        private const val KEY_TITLE = "key_title"
        private const val KEY_CALL_ID = "key_call_id"
        private const val NOTIFICATION_CHANNEL = "sp_recording_ready_channel"
        private const val ARGS_ACTION = "ARGS_ACTION"
        private const val ACTION_OPEN_CALL_RECORDER = "OPEN_CALL_RECORDER"
    }
}
