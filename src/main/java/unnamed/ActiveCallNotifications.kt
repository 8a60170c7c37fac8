/*
 * Builds the notification shown during an active call. It fills two RemoteViews layouts, one used
 * for the collapsed and expanded views and one for heads-up, with the same title, button icons and
 * click intents taken from CallNotificationUi. NotificationCompat then wraps them. The Context
 * extension only forwards to the object. Nothing is cached, so after a mute or speaker change the
 * notification has to be rebuilt and posted again.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.belrelix.second.phone.R

/** The service's form of [ActiveCallNotifications.buildActiveCallNotification]. */
fun Context.buildActiveCallNotification(
    callUi: CallNotificationUi,
    declineAction: PendingIntent,
    openInAppAction: PendingIntent,
    muteAction: PendingIntent,
    speakerAction: PendingIntent,
): Notification = ActiveCallNotifications.buildActiveCallNotification(
    this, callUi, declineAction, openInAppAction, muteAction, speakerAction
)

object ActiveCallNotifications {

    // Returns a Notification whose decline, mute and speaker buttons fire the given
    // PendingIntents, and whose whole layout (R.id.root) opens the app. The intents are used as
    // they are, so their targets and flags come from the caller.
    @Suppress("LongMethod")
    fun buildActiveCallNotification(
        context: Context,
        callUi: CallNotificationUi,
        declineAction: PendingIntent,
        openInAppAction: PendingIntent,
        muteAction: PendingIntent,
        speakerAction: PendingIntent
    ): Notification {
        val contentView = RemoteViews(context.packageName, R.layout.notification_active_call)
        val headsUpView = RemoteViews(context.packageName, R.layout.notification_active_call_heads_up)

        // A title that isValidPhone accepts goes through wrapLtr. Any other title is shown
        // unchanged.
        val titleText = if (callUi.title.isValidPhone()) {
            callUi.title.wrapLtr()
        } else {
            callUi.title
        }

        // Each flag sets both the icon and its background. With isMuted true the button gets
        // ic_call_mute_off_black on the enabled background; with false it gets ic_call_mute_on on
        // the disabled one. The speaker button below works the same way with isSpeaker.
        val microphoneResId = if (callUi.isMuted) R.drawable.ic_call_mute_off_black else R.drawable.ic_call_mute_on
        val microphoneBgResId = if (callUi.isMuted) {
            R.drawable.bg_notification_button_enabled
        } else {
            R.drawable.bg_notification_button_disabled
        }

        val speakerResId = if (callUi.isSpeaker) R.drawable.ic_call_speaker_on_black else R.drawable.ic_call_speaker_off
        val speakerBgResId = if (callUi.isSpeaker) {
            R.drawable.bg_notification_button_enabled
        } else {
            R.drawable.bg_notification_button_disabled
        }

        // Both layouts receive identical bindings, so each must contain tvTitle, ivDecline,
        // ivMute, ivSpeaker and root. Any change here has to be repeated for headsUpView.
        contentView.setTextViewText(R.id.tvTitle, titleText)
        contentView.setOnClickPendingIntent(R.id.ivDecline, declineAction)
        contentView.setOnClickPendingIntent(R.id.ivMute, muteAction)
        contentView.setOnClickPendingIntent(R.id.ivSpeaker, speakerAction)
        contentView.setOnClickPendingIntent(R.id.root, openInAppAction)
        contentView.setImageViewResource(R.id.ivMute, microphoneResId)
        contentView.setImageViewResource(R.id.ivSpeaker, speakerResId)
        // The background is set by naming the View method, and RemoteViews calls it on that view
        // with the drawable id.
        contentView.setInt(R.id.ivMute, "setBackgroundResource", microphoneBgResId)
        contentView.setInt(R.id.ivSpeaker, "setBackgroundResource", speakerBgResId)

        headsUpView.setTextViewText(R.id.tvTitle, titleText)
        headsUpView.setOnClickPendingIntent(R.id.ivDecline, declineAction)
        headsUpView.setOnClickPendingIntent(R.id.ivMute, muteAction)
        headsUpView.setOnClickPendingIntent(R.id.ivSpeaker, speakerAction)
        headsUpView.setOnClickPendingIntent(R.id.root, openInAppAction)
        headsUpView.setImageViewResource(R.id.ivMute, microphoneResId)
        headsUpView.setImageViewResource(R.id.ivSpeaker, speakerResId)
        headsUpView.setInt(R.id.ivMute, "setBackgroundResource", microphoneBgResId)
        headsUpView.setInt(R.id.ivSpeaker, "setBackgroundResource", speakerBgResId)

        // On Android 8 and later, a channel with this fixed id must already exist or the
        // notification is not shown. The same contentView serves as both the normal and the big
        // view, and setOngoing(true) keeps the user from swiping it away.
        return NotificationCompat.Builder(context, "sp_active_call_channel")
            .setSmallIcon(R.drawable.ic_notification_small)
            .setLargeIcon(callUi.largeBitmap)

            // Compat version of DecoratedCustomViewStyle
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())

            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())

            .setCustomHeadsUpContentView(headsUpView)
            .setContentTitle(titleText)
            .setContentText(
                context.getString(R.string.notification_active_call_description)
            )
            .setCustomContentView(contentView)
            // Compat version of setCustomBigContentView
            .setCustomBigContentView(contentView)

            .setOngoing(true)
            .setColorized(true)
            .setGroup("Ongoing")
            .setColor(ContextCompat.getColor(context, R.color.call_notification_background))
            .build()
    }
}
