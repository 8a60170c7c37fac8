/*
 * Routes call-status callbacks to CallNotificationService by starting it with a specific action
 * and the call's extras, and also queues a missed-call worker on one of them. onMessage starts the
 * service in the foreground with ACTION_ACTIVE_CALL, and the three contact callbacks send the
 * rejected, cancel and incoming actions through CallIntentFactory.createIntent. onClear stops the
 * service outright. All work goes through the Application context, so no Activity is needed.
 */
package com.belrelix.second.phone.secondphone.manager

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.belrelix.second.phone.secondphone.data.worker.MissedCallNotificationWorker
import unnamed.StatusCallback

class CallActionDispatcher(application: Application) : StatusCallback {

    /**
     * The Application is kept as the context, so every callback can start services and reach
     * WorkManager no matter which screen is showing.
     */
    private val context: Context = application

    override fun onMessage(callerName: String?) {
        with(context) {
            // Started as a foreground service; the caller name may be null, and the service turns
            // a null name into an empty string before loading its image.
            startForegroundService(
                Intent(this, CallNotificationService::class.java).apply {
                    action = CallNotificationService.ACTION_ACTIVE_CALL
                    putExtra(CallNotificationService.INCOMING_CALL_CALLER, callerName)
                }
            )
        }
    }

    override fun onContactAdded(callId: String?, callerName: String?, isSecondPhone: Boolean) {
        with(context) {

            // A null caller name is stored as an empty string under "key_phone_number", so the
            // worker never receives a null value for that key.
            val packedData = callerName.orEmpty()
            val time = System.currentTimeMillis()

            // Runs expedited while the app has quota and falls back to ordinary work once it runs
            // out, so the request is still run.
            val request = OneTimeWorkRequestBuilder<MissedCallNotificationWorker>()
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(
                    workDataOf(
                        "key_phone_number" to packedData,
                        "key_time" to time
                    )
                )
                .build()

            // APPEND_OR_REPLACE queues each request after the pending ones under
            // "show_missed_call", so missed calls are handled in order, not replaced. If the
            // pending chain has failed or been cancelled, a new chain is started with this request.
            WorkManager.getInstance(this).beginUniqueWork(
                "show_missed_call",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
            ).enqueue()

            // ACTION_REJECTED_CALL makes the service cancel the notification and the second-line
            // job, and, when isSecondPhone is false, also end the other jobs and stop itself.
            startService(
                CallNotificationService.CallIntentFactory.createIntent(
                    this,
                    CallNotificationService.ACTION_REJECTED_CALL,
                    callId,
                    callerName,
                    isSecondPhone
                )
            )
        }
    }

    override fun onContactUpdated(callId: String?, callerName: String?, isSecondPhone: Boolean) {
        with(context) {
            // ACTION_CANCEL_CALL is handled by the same steps as ACTION_REJECTED_CALL in the
            // service.
            startService(
                CallNotificationService.CallIntentFactory.createIntent(
                    this,
                    CallNotificationService.ACTION_CANCEL_CALL,
                    callId,
                    callerName,
                    isSecondPhone
                )
            )
        }
    }

    override fun onContactRemoved(callId: String?, callerName: String?, isSecondPhone: Boolean) {
        with(context) {
            // ACTION_INCOMING_CALL makes the service collect the caller's image flow and post an
            // incoming-call notification for each emission.
            startService(
                CallNotificationService.CallIntentFactory.createIntent(
                    this,
                    CallNotificationService.ACTION_INCOMING_CALL,
                    callId,
                    callerName,
                    isSecondPhone
                )
            )
        }
    }

    override fun onClear() {
        with(context) {
            // Stops the service whatever jobs it is running; its onDestroy then cancels its scope
            // and so every collecting job.
            stopService(Intent(this, CallNotificationService::class.java))
        }
    }
}
