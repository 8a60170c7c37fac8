package com.belrelix.second.phone.secondphone.manager

import android.app.PendingIntent
import android.content.Intent
import androidx.core.os.bundleOf
import com.belrelix.second.phone.feature.call.ui.activity.CallActivity
import com.belrelix.second.phone.feature.call.ui.incoming.IncomingCallActivity
import unnamed.ActiveCallNotificationCoroutine
import unnamed.AudioRouteState
import unnamed.CallNotificationUi
import unnamed.ContextUtils
import unnamed.IncomingCallNotifier

/**
 * The notifications CallNotificationService posts: an incoming call ringing on the primary or the
 * second line, and the ongoing call with its microphone and speaker state.
 */
class CallNotificationHandler private constructor(
    private val service: CallNotificationService,
    private val callerName: String?,
    private val isSecondPhone: Boolean,
    private val callUi: CallNotificationUi,
) {
    /** An incoming call; [callId] is the invitation's. */
    constructor(
        service: CallNotificationService,
        isSecondPhone: Boolean,
        @Suppress("UNUSED_PARAMETER") callId: String?,
        callerName: String?,
        callUi: CallNotificationUi,
    ) : this(service, callerName, isSecondPhone, callUi)

    /** The ongoing call: its notification with whether the microphone is muted and where the sound plays. */
    constructor(
        service: CallNotificationService,
        callerName: String?,
        data: Triple<CallNotificationUi, Boolean, AudioRouteState>,
    ) : this(
        service,
        callerName,
        false,
        data.first.copy(isMuted = data.second, isSpeaker = data.third == AudioRouteState.SPEAKERPHONE),
    )

    fun showIncomingCallNotification() {
        val caller = callerName.orEmpty()
        val line = if (isSecondPhone) 1 else 0
        val declineIntent = PendingIntent.getService(
            service,
            REQUEST_DECLINE + line,
            Intent(service, CallNotificationService::class.java).setAction(CallNotificationService.ACTION_REJECT),
            FLAGS,
        )
        // Answering hands the call to the call screen, which answers it (as the incoming screen does).
        val answerIntent = PendingIntent.getActivity(
            service,
            REQUEST_ANSWER + line,
            Intent(service, CallActivity::class.java).putExtras(bundleOf("CallIdArg" to null, "CallerArg" to caller)),
            FLAGS,
        )
        val screenIntent = PendingIntent.getActivity(
            service,
            REQUEST_SCREEN + line,
            IncomingCallActivity.createIntent(service, caller, isSecondPhone),
            FLAGS,
        )
        val notification = IncomingCallNotifier.buildIncomingCallNotification(
            service, callUi, declineIntent, answerIntent, screenIntent, screenIntent
        )
        ContextUtils.getNotificationManager(service).notify(INCOMING_NOTIFICATION_ID, notification)
    }

    suspend fun showActiveCallNotification() {
        ActiveCallNotificationCoroutine(service, callerName)(callUi)
    }

    private companion object {
        /** The service's placeholderCode: it cancels the ringing under this id. */
        const val INCOMING_NOTIFICATION_ID = 100003
        const val REQUEST_DECLINE = 2000
        const val REQUEST_ANSWER = 2010
        const val REQUEST_SCREEN = 2020
        const val FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    }
}
