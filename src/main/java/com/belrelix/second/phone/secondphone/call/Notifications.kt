/*
 * Builds three call notifications: an incoming-call one with a full-screen intent and accept and
 * decline buttons, an outgoing-call one that returns to KeypadCallActivity, and a missed-call one.
 * The first two return the built Notification for the caller to post, while the missed-call
 * function posts its own. Incoming and outgoing notifications share the notification_call
 * RemoteViews layout, filled by initIncomingCallRemoteView. That function also wires the
 * PendingIntents of the caller-supplied actions to the button containers. On Android O and later,
 * each function registers its channel before returning or posting.
 */
package com.belrelix.second.phone.secondphone.call

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.main.MainActivity
import com.belrelix.second.phone.secondphone.model.Contact
import com.belrelix.second.phone.secondphone.util.notificationManager
import com.twilio.voice.CancelledCallInvite

@SuppressLint("WrongConstant")
fun createIncomingCallNotification(
    context: Context,
    contact: Contact,
    acceptAction: NotificationCompat.Action,
    declineAction: NotificationCompat.Action
): Notification {
    val manager = context.notificationManager()

    val channelId: String = context.getString(R.string.notification_incoming_call_channel_id)

    // The same RemoteViews instance serves as the collapsed, expanded and heads-up view below.
    val contentView = RemoteViews(context.packageName, R.layout.notification_call)

    initIncomingCallRemoteView(
        context,
        contentView,
        contact,
        isIncoming = true,
        declineCallAction = declineAction,
        acceptCallAction = acceptAction
    )

    val notificationBuilder = NotificationCompat.Builder(context, channelId).apply {
        setSmallIcon(android.R.drawable.ic_menu_call)
        // Priority only matters before Android O. From O on, the channel importance set below
        // decides how the notification appears.
        this.priority = NotificationCompat.PRIORITY_MAX
        this.setCategory(Notification.CATEGORY_CALL)
        // The second argument marks the full-screen intent as high priority. It wraps
        // IncomingCallActivity.getIntent, so the call screen opens with the contact as an extra.
        this.setFullScreenIntent(context.getFullScreenPendingIntent(contact), true)
        this.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        this.setCustomContentView(contentView)
        this.setCustomBigContentView(contentView)
        this.setCustomHeadsUpContentView(contentView)
    }


    // Creating a channel with an id that already exists does not reset its importance or the
    // user's changes to it, so this runs on every call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationChannel = NotificationChannel(
            channelId,
            "Incoming call",
            NotificationManager.IMPORTANCE_MAX
        )

        manager.createNotificationChannel(notificationChannel)
    }

    return notificationBuilder.build()
}

fun createOutgoingCallNotification(
    context: Context,
    contact: Contact,
    finishCallAction: NotificationCompat.Action
): Notification {
    val manager = context.notificationManager()
    val chanel_id = context.getString(R.string.notification_outgoing_call_channel_id)

    val bigContentView = RemoteViews(context.packageName, R.layout.notification_call)

    // No accept action is passed, so the accept container is hidden and the finish action is wired
    // to the decline container.
    initIncomingCallRemoteView(
        context,
        bigContentView,
        contact,
        isIncoming = false,
        declineCallAction = finishCallAction
    )

    // SINGLE_TOP brings back an existing KeypadCallActivity at the top of the stack instead of
    // stacking a second one.
    val onClickNotificationIntent =
        Intent(context, KeypadCallActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    // Request code 0 with FLAG_UPDATE_CURRENT means each outgoing notification reuses one
    // PendingIntent for this intent, refreshing its extras.
    val pIntent = PendingIntent.getActivity(
        context,
        0,
        onClickNotificationIntent,
        PendingIntent.FLAG_UPDATE_CURRENT
    )

    val notificationBuilder = NotificationCompat.Builder(context, chanel_id).apply {
        setSmallIcon(android.R.drawable.ic_menu_call)
        this.priority = NotificationCompat.PRIORITY_DEFAULT
        this.setContentIntent(pIntent)
        this.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        this.setCustomContentView(bigContentView)
        this.setCustomBigContentView(bigContentView)
        this.setCustomHeadsUpContentView(bigContentView)
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        manager.createNotificationChannel(
            NotificationChannel(
                chanel_id,
                "Outgoing call",
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
    }

    return notificationBuilder.build()
}

fun sendMissedCallNotification(
    context: Context,
    callInvite: CancelledCallInvite
) {
    val manager = context.notificationManager()
    // The caller's number may be null. It becomes both the notification text and, through its
    // hash, the notification id.
    val phoneNumber = callInvite.from

    //Open missed call list in case which user taps on it
    val intent = MainActivity.getOpenRecentIntent(context)
    // UPDATE_CURRENT: one shared intent that stays usable for every missed call notification.
    val pendingIntent =
        PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

    val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    val chanelId = context.getString(R.string.notification_missed_call_chanel_id)

    val notificationBuilder = NotificationCompat.Builder(context, chanelId).apply {
        setSmallIcon(R.drawable.ic_missed_call_notification)
        this.setContentTitle(context.getString(R.string.missed_calls))
        this.setContentText(phoneNumber)
        this.setAutoCancel(true)
        this.setSound(soundUri)
        // The light blinks 1000 ms on and 2000 ms off, and the vibration waits 500 ms and then
        // vibrates 500 ms. Like the sound, these apply before Android O, after which the channel
        // settings take over.
        this.setLights(Color.BLUE, 1000, 2000)
        setVibrate(longArrayOf(500, 500))
        this.setContentIntent(pendingIntent)
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val notificationChannel =
            NotificationChannel(
                chanelId,
                context.getString(R.string.notification_chanel_name_missed_calls),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        manager.createNotificationChannel(notificationChannel)
    }

    // The id comes from the number's hash, so a second missed call from the same number replaces
    // the earlier notification, while calls from different numbers stack. A null number uses id 0.
    manager.notify(phoneNumber?.hashCode() ?: 0, notificationBuilder.build())
}

/**
 * With FLAG_UPDATE_CURRENT, a later incoming call refreshes the contact extra in the existing
 * PendingIntent rather than keeping the old contact.
 */
private fun Context.getFullScreenPendingIntent(contact: Contact): PendingIntent =
    PendingIntent.getActivity(
        this,
        0,
        IncomingCallActivity.getIntent(this, contact),
        PendingIntent.FLAG_UPDATE_CURRENT
    )

private fun initIncomingCallRemoteView(
    context: Context,
    views: RemoteViews,
    contact: Contact,
    isIncoming: Boolean,
    declineCallAction: NotificationCompat.Action,
    acceptCallAction: NotificationCompat.Action? = null
) {
    // The title falls back to the formatted number when the contact's full name is blank, as for
    // an unknown caller.
    views.setTextViewText(
        R.id.titleTextView, if (contact.getFullName().isBlank()) contact.getFormattedPhoneNumber() else contact.getFullName()
    )
    views.setTextViewText(R.id.descriptionTextView, context.getString(R.string.incoming_call))
    // GONE rather than INVISIBLE, so an outgoing notification's layout keeps no space for the
    // accept button.
    views.setViewVisibility(R.id.acceptContainer, if (isIncoming) View.VISIBLE else View.GONE)
    views.setOnClickPendingIntent(R.id.declineContainer, declineCallAction.actionIntent)
    // Null for outgoing notifications, whose accept container is hidden anyway.
    if (acceptCallAction != null) {
        views.setOnClickPendingIntent(R.id.acceptContainer, acceptCallAction.actionIntent)
    }
}
