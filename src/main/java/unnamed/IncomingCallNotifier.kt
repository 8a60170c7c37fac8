/*
 * Builds the ongoing notification for an incoming call on the incoming-call channel. On RTL
 * locales, a title that passes isValidPhone is first run through wrapLtr. Android 12 and above get
 * a platform CallStyle notification with answer and decline actions. Older versions get a custom
 * RemoteViews layout whose answer and decline views fire the same pending intents. Both variants
 * use a full-screen intent, the call category, the call background color and the "Incoming" group.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.app.Person
import android.content.Context
import android.graphics.drawable.Icon
import android.os.Build
import android.text.TextUtils
import android.util.LayoutDirection
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import androidx.core.content.ContextCompat
import com.belrelix.second.phone.R

import java.util.Locale

object IncomingCallNotifier {

    @JvmStatic
    fun buildIncomingCallNotification(
        context: Context,
        callUi: CallNotificationUi,
        declineIntent: PendingIntent,
        answerIntent: PendingIntent,
        contentIntent: PendingIntent,
        fullScreenIntent: PendingIntent
    ): Notification = with(callUi) {
        // The RTL check reads the default locale when the notification is built, not the context's
        // configuration.
        var ui = callUi
        // Workaround for number wrapping in android notification in rtl locale
        if (
            TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LayoutDirection.RTL &&
            title.isValidPhone()
        ) {
            ui = ui.copy(title = title.wrapLtr())
        }
        // Inside this inner `with`, title and largeBitmap resolve to ui, which may be the adjusted
        // copy, rather than the outer callUi receiver.
        with(ui) {
            // Notification.CallStyle exists only from API 31, so older devices take the
            // RemoteViews branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The caller is a Person named by the title and shown with the large bitmap as its
                // icon, which CallStyle displays.
                val caller = Person.Builder()
                    .setName(
                        title
                    )
                    .setIcon(
                        Icon.createWithBitmap(largeBitmap)
                    )
                    .build()

                // forIncomingCall adds the system decline and answer buttons and wires them to
                // these pending intents.
                val style = Notification.CallStyle.forIncomingCall(
                    caller,
                    declineIntent,
                    answerIntent
                )

                style.setIsVideo(
                    false
                )

                // On Android 8 and above, a notification is shown only if a channel with this id
                // exists. With ongoing set and auto-cancel off, tapping the notification does not
                // dismiss it. The true flag on the full-screen intent marks the notification as
                // high priority.
                return Notification.Builder(
                    context,
                    "sp_incoming_call_channel"
                ).setSmallIcon(
                    R.drawable.ic_notification_small
                ).setCategory(
                    Notification.CATEGORY_CALL
                ).setColorized(
                    true
                ).setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.call_notification_background,
                    )
                ).setContentTitle(
                    title
                ).setAutoCancel(
                    false
                ).setOngoing(
                    true
                ).setGroup(
                    "Incoming"
                ).setGroupSummary(
                    false
                ).setStyle(
                    style
                ).setContentIntent(
                    contentIntent
                ).setFullScreenIntent(
                    fullScreenIntent,
                    true
                ).build()
            } else {
                // One layout instance serves as the collapsed, expanded and heads-up views.
                val contentView = RemoteViews(
                    context.packageName,
                    R.layout.notification_incoming_call
                )

                contentView.setTextViewText(
                    R.id.tvTitle,
                    title
                )

                contentView.setImageViewBitmap(
                    R.id.logo,
                    largeBitmap
                )

                // Answer and decline are plain click targets in the layout, and they fire the same
                // intents as the CallStyle actions.
                contentView.setOnClickPendingIntent(
                    R.id.vAnswer,
                    answerIntent
                )

                contentView.setOnClickPendingIntent(
                    R.id.vDecline,
                    declineIntent
                )

                // PRIORITY_MAX and the full-screen intent drive heads-up display on versions
                // before channels; from Android 8 on, the channel's importance decides instead.
                return NotificationCompat.Builder(
                    context,
                    "sp_incoming_call_channel"
                ).setSmallIcon(
                    R.drawable.ic_notification_small
                ).setLargeIcon(
                    largeBitmap
                ).setStyle(
                    NotificationCompat.BigTextStyle()
                ).setPriority(
                    NotificationCompat.PRIORITY_MAX
                ).setCategory(
                    NotificationCompat.CATEGORY_CALL
                ).setStyle(
                    NotificationCompat.DecoratedCustomViewStyle()
                ).setCustomBigContentView(
                    contentView
                ).setContentTitle(
                    title
                ).setContentText(
                    context.getString(
                        R.string.notification_incoming_call_description
                    )
                ).setCustomContentView(
                    contentView
                ).setCustomHeadsUpContentView(
                    contentView
                ).setOngoing(
                    true
                ).setContentIntent(
                    contentIntent
                ).setFullScreenIntent(
                    fullScreenIntent,
                    true
                ).setColorized(
                    true
                ).setGroup(
                    "Incoming"
                ).setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.call_notification_background
                    )
                ).build()
            }
        }
    }

}
