/*
 * Builds and registers a notification channel with the given vibration setting. Also tests whether
 * an exception belongs to the IntelliJ process-cancel class.
 */
package unnamed

import android.app.NotificationChannel
import android.content.Context

object NotificationUtils {
    fun createChannel(
        context: Context,
        channelId: String,
        channelName: String,
        importance: Int,
        vibrateEnable: Boolean,
    ) {
        val notificationManager = ContextUtils.getNotificationManager(context)
        val notificationChannel = NotificationChannel(channelId, channelName, importance).apply {
            enableVibration(vibrateEnable)
        }

        notificationManager.createNotificationChannel(notificationChannel)
    }

    // Matches by class name so the IntelliJ class does not have to be on the classpath
    fun isProcessCanceled(e: Throwable): Boolean {
        // Walks up from the thrown class, so subclasses match too. A null canonicalName, as on
        // anonymous or local classes, just moves on to the superclass.
        var clazz: Class<*>? = e.javaClass

        while (clazz != null) {
            if ("com.intellij.openapi.progress.ProcessCanceledException" == clazz.canonicalName) {
                return true
            }

            clazz = clazz.superclass
        }

        return false
    }
}
