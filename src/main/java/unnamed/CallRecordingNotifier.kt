/*
 * Turns each logged event into a one-time background work request that carries the message, time,
 * title and call id, all queued under one shared unique work name.
 */
package unnamed

import android.app.Application
import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.belrelix.second.phone.secondphone.data.worker.CallRecordingReadyNotificationWorker

class CallRecordingNotifier(
    application: Application
) : EventLogger2 {

    val context: Context = application

    override fun logEvent(message: String, title: String?, id: Long?, time: Long) {
        val workRequest = OneTimeWorkRequest.Builder(CallRecordingReadyNotificationWorker::class.java)
            .setInputData(
                workDataOf(
                    "key_message" to message,
                    "key_time" to time,
                    "key_event" to null,
                    "key_title" to title,
                    "key_call_id" to id,
                )
            )
            .build()

        // APPEND_OR_REPLACE puts each request after any pending one with the same name, so they
        // run in order; a failed or cancelled chain is replaced and does not block new work.
        WorkManager.getInstance(context)
            .enqueueUniqueWork("CallRecordNotificationWorker", ExistingWorkPolicy.APPEND_OR_REPLACE, workRequest)
    }

}
