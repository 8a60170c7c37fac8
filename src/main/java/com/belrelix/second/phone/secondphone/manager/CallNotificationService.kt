/*
 * Shows and updates call notifications in a started, unbound service that is driven entirely by
 * the action of each intent it receives. Incoming-call intents start a flow for the caller's image
 * and post a notification on each value, with one job per phone line. Active-call intents combine
 * that image with the mute and speaker flows, so the notification is redrawn whenever any of them
 * changes. Cancel and reject intents end these jobs and, for the first line, stop the service.
 * Button actions forward to the injected session manager.
 */
package com.belrelix.second.phone.secondphone.manager

import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.belrelix.second.phone.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import unnamed.BitmapLoader
import unnamed.CallSessionManager
import unnamed.ContextUtils
import unnamed.NotificationUtils

class CallNotificationService : Service(), KoinComponent {

    companion object CallIntentFactory {
        /**
         * Id of the notification removed on the active, cancel and reject actions.
         */
        private const val placeholderCode = 100003

        const val ACTION_INCOMING_CALL = "ACTION_INCOMING_CALL"
        const val ACTION_ACTIVE_CALL = "ACTION_ACTIVE_CALL"
        const val ACTION_CANCEL_CALL = "ACTION_CANCEL_CALL"
        const val ACTION_REJECTED_CALL = "ACTION_REJECTED_CALL"
        const val ACTION_PRESS_SPEAKER = "ACTION_PRESS_SPEAKER"
        const val ACTION_PRESS_MUTE = "ACTION_PRESS_MUTE"
        const val ACTION_STOP_CALL = "ACTION_STOP_CALL"
        const val ACTION_REJECT = "ACTION_REJECT"

        const val INCOMING_CALL_CALLER = "INCOMING_CALL_CALLER"
        const val INCOMING_CALL_CALL_ID = "INCOMING_CALL_CALL_ID"
        const val INCOMING_CALL_SECOND = "INCOMING_CALL_SECOND"

        /**
         * Always sets all three extras; a null callId or callerName is stored as null, and
         * getStringExtra returns null for it in onStartCommand.
         */
        fun createIntent(
            context: Context,
            action: String,
            callId: String?,
            callerName: String?,
            isSecondPhone: Boolean
        ): Intent {
            return Intent(context, CallNotificationService::class.java).apply {
                this.action = action
                this.putExtra(INCOMING_CALL_CALL_ID, callId)
                this.putExtra(INCOMING_CALL_CALLER, callerName)
                this.putExtra(INCOMING_CALL_SECOND, isSecondPhone)
            }
        }
    }

    private val callController: CallSessionManager by inject()
    private val sessionController: CallSessionManager by inject()
    private val callRepository: BitmapLoader by inject()
    /**
     * Main.immediate keeps notification updates on the main thread, and SupervisorJob lets one
     * failing collector end without cancelling the others; onDestroy cancels the whole scope.
     */
    private val serviceScope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    /**
     * A separate job per line lets a second incoming call be updated or cancelled without touching
     * the first line's notification.
     */
    private var incomingCallJob: Job? = null
    private var incomingCallSecondJob: Job? = null
    private var activeCallJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        Timber.tag("IncomingCallNotificationService").d(
            "onCreate: process=${Application.getProcessName()}, service=${CallNotificationService::class.java}"
        )

        NotificationUtils.createChannel(
            this,
            "sp_incoming_call_channel",
            getString(R.string.notification_incoming_calls_channel_name),
            NotificationManager.IMPORTANCE_HIGH,
            true
        )

        NotificationUtils.createChannel(
            this,
            "sp_active_call_channel",
            getString(R.string.notification_ongoing_calls_channel_name),
            NotificationManager.IMPORTANCE_LOW,
            false
        )
    }

    override fun onDestroy() {
        serviceScope.cancel()
        super.onDestroy()

        Timber.d("onDestroy, service=${CallNotificationService::class.java}")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d(
            "onStartCommand: process=${Application.getProcessName()}, intent=$intent, service=${CallNotificationService::class.java}"
        )

        // A null intent does nothing, and START_NOT_STICKY is returned either way.
        intent?.let {
            when (it.action) {

                ACTION_INCOMING_CALL -> {

                    val callerName = it.getStringExtra(INCOMING_CALL_CALLER)
                    val callId = it.getStringExtra(INCOMING_CALL_CALL_ID)
                    val isSecondPhone = it.getBooleanExtra(INCOMING_CALL_SECOND, false)

                    // Cancelling the earlier job for the same line first leaves one collector per
                    // line, so an old flow cannot keep redrawing the notification.
                    if (isSecondPhone) {
                        incomingCallSecondJob?.cancel()
                    } else {
                        incomingCallJob?.cancel()
                    }

                    // A null caller name becomes an empty string; each value from the flow builds
                    // a new handler and posts the notification again.
                    val uiFlow = callRepository.providesData(callerName.orEmpty())
                    val command = uiFlow.onEach { rawBitmap ->
                        CallNotificationHandler(
                            this,
                            isSecondPhone,
                            callId,
                            callerName,
                            rawBitmap
                        )
                            .showIncomingCallNotification()
                    }
                    val job = command.launchIn(serviceScope)

                    if (isSecondPhone) {
                        incomingCallSecondJob = job
                    } else {
                        incomingCallJob = job
                    }
                }

                ACTION_ACTIVE_CALL -> {

                    val callerId = it.getStringExtra(INCOMING_CALL_CALLER)

                    // The notification with placeholderCode and any earlier active-call collector
                    // are removed before the new one starts.
                    cancel(placeholderCode)
                    activeCallJob?.cancel()

                    // combine emits only once all three flows have produced a value, then again on
                    // every change, so toggling mute redraws the notification with the latest
                    // image and speaker state.
                    val onEach =
                        combine(
                            callRepository.providesData(callerId.orEmpty()),
                            callController.isMuted(),
                            callController.isSpeakerOn()
                        ) { rawBitmap, isMuted, isSpeakerOn ->
                            Triple(rawBitmap, isMuted, isSpeakerOn)
                        }.onEach { triple ->
                            CallNotificationHandler(this, callerId, data = triple)
                                .showActiveCallNotification()
                        }
                    activeCallJob = onEach.launchIn(serviceScope)
                }

                ACTION_CANCEL_CALL -> {

                    val isSecondCall = it.getBooleanExtra(INCOMING_CALL_SECOND, false)

                    // Both lines lose the second-line job; with isSecondCall false, the first-line
                    // and active jobs end too and stopSelf triggers onDestroy, while true keeps
                    // the service running for the first call.
                    cancel(placeholderCode)
                    incomingCallSecondJob?.cancel()

                    if (!isSecondCall) {
                        activeCallJob?.cancel()
                        incomingCallJob?.cancel()
                        stopSelf()
                    }
                }

                ACTION_PRESS_SPEAKER -> {
                    // Runs as a coroutine in serviceScope, so it is cancelled if the service is
                    // destroyed first.
                    serviceScope.launch {
                        callController.toggleSpeaker()
                    }
                }

                ACTION_PRESS_MUTE -> {
                    // Called directly on the main thread, without a coroutine.
                    callController.toggleMute()
                }

                ACTION_REJECTED_CALL -> {

                    val isSecondCall = it.getBooleanExtra(INCOMING_CALL_SECOND, false)

                    // Same steps as ACTION_CANCEL_CALL: the second line only clears its own job,
                    // while the first line ends every job and stops the service.
                    cancel(placeholderCode)
                    incomingCallSecondJob?.cancel()

                    if (!isSecondCall) {
                        activeCallJob?.cancel()
                        incomingCallJob?.cancel()
                        stopSelf()
                    }
                }

                ACTION_STOP_CALL -> {
                    sessionController.stopCall()
                }

                ACTION_REJECT -> {
                    callController.reject()
                }
            }
        }
        // After the system kills the service it is not restarted with a null intent; it only runs
        // again when a new intent is sent.
        return START_NOT_STICKY
    }

    /**
     * Removes the notification with this id through the manager from ContextUtils; an id with no
     * posted notification is ignored by NotificationManager.
     */
    private fun cancel(id: Int) {
        with(ContextUtils.getNotificationManager(this)) {
            cancel(id)
        }
    }
}
