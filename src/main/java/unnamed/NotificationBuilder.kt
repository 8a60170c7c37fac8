/*
 * Builds, but does not post, a messaging-style notification from NotificationData. The sender's
 * name and bitmap become a Person, and the message text and timestamp become a single
 * MessagingStyle message from that Person. The notification uses the given channel and content
 * intent, the app's small icon, and auto-cancel.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat

import com.belrelix.second.phone.R

object NotificationBuilder {
    @JvmStatic
    fun buildNotification(context: Context, payload: NotificationData, channel: String, contentIntent: PendingIntent, ): Notification {
        val charSequence = payload.name
        val icon = payload.iconBitmap
        // createWithBitmap needs a non-null bitmap, so payload.iconBitmap must be present.
        val icon2 = IconCompat.createWithBitmap(icon)
        val build = Person.Builder().setName(charSequence).setIcon(icon2).build()
        val message = NotificationCompat.MessagingStyle.Message(payload.message, payload.timestamp, build)
        val style = NotificationCompat.MessagingStyle(build)
        style.addMessage(message)

        val builder = NotificationCompat.Builder(context, channel)
        builder.setSmallIcon(R.drawable.ic_notification_small)
        // "msg" is the platform's message category string, the same value as
        // NotificationCompat.CATEGORY_MESSAGE.
        builder.setCategory("msg")
        // 0 is NotificationCompat.PRIORITY_DEFAULT.
        builder.setPriority(0)
        builder.setContentTitle(charSequence)
        builder.setStyle(style)
        // The notification dismisses itself when the user taps it.
        builder.setAutoCancel(true)
        builder.setContentIntent(contentIntent)
        return builder.build()
    }

}

/** A message notification as the new-message worker posts it (see [NotificationBuilder.buildNotification]). */
fun buildMessageNotification(context: Context, config: NotificationData, channelId: String, pendingIntent: PendingIntent): Notification =
    NotificationBuilder.buildNotification(context, config, channelId, pendingIntent)
