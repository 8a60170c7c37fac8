/*
 * Receives Firebase Cloud Messaging callbacks, passes non-empty data payloads to PushDataHandler,
 * and starts token work when the token changes. Notification-only messages and deleted-message
 * events are only logged. Koin supplies both collaborators on first use.
 */
package com.belrelix.second.phone.secondphone.manager

import android.app.Application
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import unnamed.PushDataHandler
import unnamed.NavigationHelper

class PushNotificationsService : FirebaseMessagingService(), KoinComponent {

    /**
     * IO scope tied to the service's life; onDestroy cancels it and with it any coroutine started
     * there.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val tokenRefresher: NavigationHelper by inject()
    private val messageHandler: PushDataHandler by inject()

    override fun onCreate() {
        super.onCreate()

        logDebug(
            "onCreate: process=${Application.getProcessName()}, service=${PushNotificationsService::class.java}"
        )
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()

        logDebug("onDeletedMessages")
    }

    override fun onDestroy() {
        super.onDestroy()

        logDebug("onDestroy, service=${PushNotificationsService::class.java}")
        serviceScope.cancel()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        with(message) {
            logDebug(
                "onMessageReceived: from=$from, messageId=$messageId, messageType=$messageType, sentTime=$sentTime, ttl=$ttl, notification=${notification != null}, dataKeys=${data.keys}, data=${data}, process=${Application.getProcessName()}, service=${RemoteMessage::class.java}"
            )

            // A message with an empty data map is logged and dropped, because only the data map is
            // handed on.
            if (data.isNotEmpty()) {
                // runCatching stops an exception from the handler from escaping the Firebase
                // callback, so a bad payload is logged with its data instead.
                runCatching {
                    messageHandler.processData(data)
                }.onFailure {
                    Timber.tag("AiNotesDebug").e(it, "onMessageReceived: failed to process data=$data")
                }
            } else {
                logDebug("onMessageReceived: ignored because data payload is empty")
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Only the token's hashCode is logged, which lets two refreshes be compared without
        // writing the token itself to the log.
        logDebug(
            "onNewToken: tokenHash=${token.hashCode()}, process=${Application.getProcessName()}, service=${PushNotificationsService::class.java}"
        )

        // The new token is not passed on; the token work reads the current one itself.
        tokenRefresher.startUpdateTokenWork()
    }

    /**
     * Every debug line from this service shares one Timber tag, so they can be filtered together.
     */
    private fun logDebug(message: String) {
        Timber.tag("AiNotesDebug: PushNotificationsService").d(message)
    }
}
