/*
 * Builds the ongoing-call notification for CallNotificationService and tries to put the service in
 * the foreground with it. Invoke makes four PendingIntents: three send stop, mute or speaker
 * actions back to the service, and one opens CallActivity with the caller name. It passes them
 * with the scope to service.buildActiveCallNotification and shows the result under id 100001. On
 * API 33 and up, RECORD_AUDIO decides between a microphone-type foreground start and a plain post,
 * and any exception from startForeground also falls back to a plain post.
 */
package unnamed

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.os.bundleOf
import com.belrelix.second.phone.feature.call.ui.activity.CallActivity
import com.belrelix.second.phone.secondphone.manager.CallNotificationService
import timber.log.Timber

internal class ActiveCallNotificationCoroutine(
    private val service: CallNotificationService,
    private val callerName: String?
) {

    suspend operator fun invoke(scope: CallNotificationUi) {
        // Each service intent has its own request code (1000, 1003, 1004) and action, so they stay
        // separate. FLAG_UPDATE_CURRENT refreshes a matching one that already exists, and
        // FLAG_IMMUTABLE keeps the sender from altering the Intent.
        val stopIntent = PendingIntent.getService(
            service,
            1000,
            Intent(service, CallNotificationService::class.java)
                .setAction("ACTION_STOP_CALL"),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val muteIntent = PendingIntent.getService(
            service,
            1003,
            Intent(service, CallNotificationService::class.java)
                .setAction("ACTION_PRESS_MUTE"),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val speakerIntent = PendingIntent.getService(
            service,
            1004,
            Intent(service, CallNotificationService::class.java)
                .setAction("ACTION_PRESS_SPEAKER"),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val openIntent = PendingIntent.getActivity(
            service,
            0,
            Intent(service, CallActivity::class.java).apply {
                // CallIdArg is always sent as null, and a null caller name becomes an empty
                // string, so the activity always receives both keys.
                putExtras(bundleOf("CallIdArg" to null, "CallerArg" to (callerName ?: "")))
                // SINGLE_TOP reuses CallActivity when it is already on top instead of stacking a
                // second copy.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            service.buildActiveCallNotification(scope, stopIntent, openIntent, muteIntent, speakerIntent)
        } else {
            service.buildActiveCallNotification(scope, stopIntent, openIntent, muteIntent, speakerIntent)
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The microphone foreground type is requested only when RECORD_AUDIO is granted.
                // Without it the notification is just posted, and the service is not made
                // foreground here.
                if (ContextUtils.hasPermission(service, Manifest.permission.RECORD_AUDIO)) {
                    service.startForeground(
                        100001,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                    )
                } else {
                    ContextUtils.getNotificationManager(service)
                        .notify(100001, notification)
                }
            } else {
                service.startForeground(
                    100001,
                    notification
                )
            }
        } catch (e: Exception) {
            // The fallback posts under the same id 100001, so the user still sees the call
            // notification and later posts replace it.
            Timber.e(e, "Failed to start active call foreground service")
            ContextUtils.getNotificationManager(service)
                .notify(100001, notification)
        }
    }
}
