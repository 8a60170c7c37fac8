/*
 * Draws a home-screen widget from one WidgetData snapshot: a status banner, missed-call, SMS and
 * voicemail counters, a flag image and up to three recent message rows, each of which opens a
 * chat. The system delivers broadcasts to onReceive, and super.onReceive routes update requests to
 * onUpdate. onUpdate redraws every requested ID from cachedState. bindWidget is the single
 * rendering path. It stores the state it is given into cachedState, records every view change in
 * one RemoteViews and pushes it with updateAppWidget. Glide loads the images asynchronously
 * afterwards and pushes the same RemoteViews again once each bitmap arrives.
 */
package com.belrelix.second.phone.secondphone.view.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import unnamed.CallStateMappers
import unnamed.NumberStatus
import unnamed.Repository
import unnamed.WidgetData
import unnamed.inject
import unnamed.isValidPhone
import unnamed.resolveText

/**
 * Android builds a fresh provider instance for each broadcast, so the instance holds only injected
 * dependencies. The drawn state lives in the companion object, where it persists between
 * broadcasts as long as the process is alive.
 */
class LargeMessagesWidget : AppWidgetProvider() {
    private val repositoryProvider = inject(Repository::class.java)
    private val scopeProvider = inject(CoroutineScope::class.java)
    private val analyticsProvider = inject(AnalyticsTracker::class.java)

    /**
     * super.onReceive runs first because it dispatches the broadcast to onUpdate and the other
     * provider callbacks. ACTION_APPWIDGET_ENABLED arrives only when the first instance of this
     * provider is added. Because of that, the refresh and the "xl" event fire once per first
     * placement, not once per added widget.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_ENABLED) {
            // launch returns immediately, so onReceive does not wait for the refresh. Inside the
            // coroutine the steps run in order, so an exception thrown by refresh skips the
            // tracking call.
            scopeProvider.value.launch {
                repositoryProvider.value.refresh()
                analyticsProvider.value.track("xl")
            }
        }
    }

    /**
     * Each ID is redrawn from the last state that bindWidget stored. If bindWidget has not run yet
     * in this process, cachedState is null and every widget shows only the empty layout.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        for (widgetId in appWidgetIds) {
            bindWidget(context, appWidgetManager, widgetId, cachedState)
        }
    }

    companion object {
        /**
         * One value is shared by all instances and widget IDs of this provider. Each bindWidget
         * call overwrites it, so the most recent call decides what the next onUpdate shows for
         * every ID. The value is lost when the process ends.
         */
        private var cachedState: WidgetData? = null

        /**
         * Loads a contact picture into viewId, cropped to a circle. Only ImagePath (by URL) and
         * ImageRes (by resource ID) are handled. A null image, or any other image type, leaves the
         * view as the layout defines it. The call returns before the bitmap is loaded.
         */
        private fun loadImage(
            context: Context,
            appWidgetManager: AppWidgetManager,
            views: RemoteViews,
            contactImage: ImageUi?,
            viewId: Int
        ) {
            // AppWidgetTarget sets the bitmap on viewId in this RemoteViews and pushes the views
            // to every ID of this provider, not only to the widget being bound. With two widgets
            // placed, both receive the same views when the image arrives.
            if (contactImage is ImageUi.ImagePath) {
                Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(contactImage.url)
                    .circleCrop()
                    .into(
                        AppWidgetTarget(
                            context,
                            viewId,
                            views,
                            *appWidgetManager.getAppWidgetIds(
                                ComponentName(
                                    context,
                                    LargeMessagesWidget::class.java
                                )
                            )
                        )
                    )
            }
            // Same loading path as the ImagePath branch, but the source is a drawable resource ID
            // rather than a URL.
            if (contactImage is ImageUi.ImageRes) {
                Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(contactImage.resId)
                    .circleCrop()
                    .into(
                        AppWidgetTarget(
                            context,
                            viewId,
                            views,
                            *appWidgetManager.getAppWidgetIds(
                                ComponentName(
                                    context,
                                    LargeMessagesWidget::class.java
                                )
                            )
                        )
                    )
            }
        }

        /**
         * Renders one widget ID completely from state and sends it to the AppWidgetManager. A null
         * state gives the empty layout with its banner click. A non-null state fills the status,
         * counters, flag and message rows. Every click target is attached in both cases.
         */
        fun bindWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            state: WidgetData?
        ) {
            // The state is stored before rendering so that a later onUpdate replays exactly this
            // state, including null.
            cachedState = state
            val views = RemoteViews(context.packageName, R.layout.layout_widget_large_messages)

            // RemoteViews records each setter and applies them in order. This block and the two
            // below all run, and the last one decides the result. If state is null or isEmpty,
            // emptyLayout is VISIBLE and contentLayout is GONE. Otherwise contentLayout is VISIBLE
            // and emptyLayout is GONE.
            if (state != null) {
                views.setViewVisibility(R.id.contentLayout, VISIBLE)
                views.setViewVisibility(R.id.emptyLayout, INVISIBLE)
            } else {
                views.setViewVisibility(R.id.contentLayout, INVISIBLE)
                views.setViewVisibility(R.id.emptyLayout, VISIBLE)
            }

            state?.let {
                views.setViewVisibility(R.id.contentLayout, if (it.isEmpty) INVISIBLE else VISIBLE)
                views.setViewVisibility(R.id.emptyLayout, if (it.isEmpty) VISIBLE else INVISIBLE)
            } ?: run {
                views.setViewVisibility(R.id.contentLayout, INVISIBLE)
                views.setViewVisibility(R.id.emptyLayout, VISIBLE)
            }

            // GONE, unlike INVISIBLE, also removes the hidden layout's space, and this block's
            // values are the ones that remain.
            state?.let {
                views.setViewVisibility(R.id.contentLayout, if (it.isEmpty) GONE else VISIBLE)
                views.setViewVisibility(R.id.emptyLayout, if (it.isEmpty) VISIBLE else GONE)
            } ?: run {
                views.setViewVisibility(R.id.contentLayout, GONE)
                views.setViewVisibility(R.id.emptyLayout, VISIBLE)
            }

            // The flag is loaded from it.image.url without the circle crop. Like the contact
            // pictures, it is pushed to all IDs of this provider when ready.
            state?.let {
                val flagImage = it.image
                Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(flagImage.url)
                    .into(
                        AppWidgetTarget(
                            context,
                            R.id.ic_flag,
                            views,
                            *appWidgetManager.getAppWidgetIds(
                                ComponentName(
                                    context,
                                    LargeMessagesWidget::class.java
                                )
                            )
                        )
                    )
            }

            // The raw licenseState is mapped to a status that supplies the label text and its
            // colour resource. The LOCKED check below then chooses between the lock icon with the
            // locked background and no icon with the default background.
            state?.let {
                val licenseState = CallStateMappers.toLicenseState(it.licenseState)
                views.setTextViewText(R.id.tvStatus, licenseState.label.resolveText(context))
                views.setTextColor(
                    R.id.tvStatus,
                    ContextCompat.getColor(context, licenseState.colorResId)
                )

                if (licenseState == NumberStatus.LOCKED) {
                    views.setViewVisibility(R.id.ic_locked, VISIBLE)
                    // setInt calls View.setBackgroundResource on statusContainer by name, because
                    // RemoteViews can only invoke methods on the remote view this way.
                    views.setInt(
                        R.id.statusContainer,
                        "setBackgroundResource",
                        R.drawable.bg_widget_locked_number
                    )
                } else {
                    views.setViewVisibility(R.id.ic_locked, GONE)
                    views.setInt(
                        R.id.statusContainer,
                        "setBackgroundResource",
                        R.drawable.bg_widget_default_number
                    )
                }
            }

            // The counters and the number are written on every call. When state is null they sit
            // inside contentLayout, which the visibility blocks above hide.
            views.setTextViewText(R.id.missingCallsCount, state?.missedCalls.toString())
            views.setTextViewText(R.id.tvNumber, state?.displayNumber.toString())
            views.setTextViewText(R.id.missingSmsCount, state?.missedSms.toString())
            views.setTextViewText(R.id.missingVoicemailCount, state?.missedVoicemail.toString())

            // This intent is built here but attached to contentLayout only near the end.
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent, and
            // FLAG_IMMUTABLE stops the launched side from changing it.
            val pendingIntentWidget = PendingIntent.getActivity(
                context,
                0,
                MainActivity.widgetIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // The emptyCalls view shows whenever the message list is null or empty, including when
            // state itself is null.
            if (state?.messages?.isNotEmpty() == true) {
                views.setViewVisibility(R.id.emptyCalls, GONE)
            } else {
                views.setViewVisibility(R.id.emptyCalls, VISIBLE)
            }

            // If messages is null, the three slot containers keep the visibility set in the layout
            // XML, because none of the setters below run.
            state?.let {
                val messages = it.messages
                if (messages != null) {
                    // Each container is shown only if its index exists. For a list of size 2, the
                    // first and second containers are VISIBLE and the third is GONE.
                    views.setViewVisibility(
                        R.id.firstMessageContainer,
                        when {
                            messages.isNotEmpty() -> VISIBLE
                            else -> GONE
                        }
                    )
                    views.setViewVisibility(
                        R.id.secondMessageContainer,
                        when {
                            messages.size > 1 -> VISIBLE
                            else -> GONE
                        }
                    )
                    views.setViewVisibility(
                        R.id.thirdMessageContainer,
                        when {
                            messages.size > 2 -> VISIBLE
                            else -> GONE
                        }
                    )
                    // The when has branches only for indices 0 to 2. Messages beyond the third
                    // match no branch and are not drawn.
                    for (index in messages.indices) {

                        when (index) {
                            0 -> {
                                val widgetMessage = messages[0]
                                views.apply {
                                    // The picture arrives later through Glide. The text and click
                                    // setters below are recorded at once.
                                    loadImage(
                                        context,
                                        appWidgetManager,
                                        this,
                                        widgetMessage.contactImage,
                                        R.id.first_profile_image
                                    )
                                    // A number that passes isValidPhone is wrapped with Unicode
                                    // direction marks, with left-to-right as the fallback
                                    // direction, so its digits and plus sign keep their order
                                    // inside right-to-left text. Names and other strings are shown
                                    // unchanged.
                                    setTextViewText(
                                        R.id.first_profile_name,
                                        if (widgetMessage.contactNumber.isValidPhone()) BidiFormatter.getInstance()
                                            .unicodeWrap(
                                                widgetMessage.contactNumber,
                                                TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR
                                            ) else widgetMessage.contactNumber
                                    )
                                    setTextViewText(
                                        R.id.firstMessageDate,
                                        widgetMessage.date.resolveText(context)
                                    )
                                    setViewVisibility(R.id.firstMessageContainer, VISIBLE)
                                    // A message with no text body shows the literal "Image"
                                    // instead.
                                    val messageBody = widgetMessage.messageBody ?: "Image"
                                    setTextViewText(R.id.first_message_body, messageBody)
                                    // Tapping the row opens the chat for this contact's number and
                                    // the widget's own number. The "chat_first" tag tells this row
                                    // apart from the other two.
                                    setOnClickPendingIntent(
                                        R.id.firstMessageContainer,
                                        PendingIntent.getActivity(
                                            context,
                                            0,
                                            MainActivity.chatIntent(
                                                context,
                                                widgetMessage.contactNumber,
                                                it.number,
                                                null,
                                                "chat_first"
                                            ),
                                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                        )
                                    )
                                }
                            }
                            // Second row: the same steps as row 0, applied to the second_ and
                            // secondMessage views and tagged "chat_second".
                            1 -> {
                                val widgetMessage = messages[1]
                                views.apply {
                                    loadImage(
                                        context,
                                        appWidgetManager,
                                        this,
                                        widgetMessage.contactImage,
                                        R.id.second_profile_image
                                    )
                                    setTextViewText(
                                        R.id.second_profile_name,
                                        if (widgetMessage.contactNumber.isValidPhone()) BidiFormatter.getInstance()
                                            .unicodeWrap(
                                                widgetMessage.contactNumber,
                                                TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR
                                            ) else widgetMessage.contactNumber
                                    )
                                    setTextViewText(
                                        R.id.secondMessageDate,
                                        widgetMessage.date.resolveText(context)
                                    )
                                    setViewVisibility(R.id.secondMessageContainer, VISIBLE)
                                    val messageBody = widgetMessage.messageBody ?: "Image"
                                    setTextViewText(R.id.second_message_body, messageBody)
                                    setOnClickPendingIntent(
                                        R.id.secondMessageContainer,
                                        PendingIntent.getActivity(
                                            context,
                                            0,
                                            MainActivity.chatIntent(
                                                context,
                                                widgetMessage.contactNumber,
                                                it.number,
                                                null,
                                                "chat_second"
                                            ),
                                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                        )
                                    )
                                }
                            }
                            // Third row: the same steps, applied to the third_ and thirdMessage
                            // views and tagged "chat_third".
                            2 -> {
                                val widgetMessage = messages[2]
                                views.apply {
                                    loadImage(
                                        context,
                                        appWidgetManager,
                                        this,
                                        widgetMessage.contactImage,
                                        R.id.third_profile_image
                                    )
                                    setTextViewText(
                                        R.id.third_profile_name,
                                        if (widgetMessage.contactNumber.isValidPhone()) BidiFormatter.getInstance()
                                            .unicodeWrap(
                                                widgetMessage.contactNumber,
                                                TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR
                                            ) else widgetMessage.contactNumber
                                    )
                                    setTextViewText(
                                        R.id.thirdMessageDate,
                                        widgetMessage.date.resolveText(context)
                                    )
                                    setViewVisibility(R.id.thirdMessageContainer, VISIBLE)
                                    val messageBody = widgetMessage.messageBody ?: "Image"
                                    setTextViewText(R.id.third_message_body, messageBody)
                                    setOnClickPendingIntent(
                                        R.id.thirdMessageContainer,
                                        PendingIntent.getActivity(
                                            context,
                                            0,
                                            MainActivity.chatIntent(
                                                context,
                                                widgetMessage.contactNumber,
                                                it.number,
                                                null,
                                                "chat_third"
                                            ),
                                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The click targets are attached whatever the state, so each one works in whichever
            // layout ends up visible.
            views.setOnClickPendingIntent(R.id.contentLayout, pendingIntentWidget)
            // A tap on the empty layout opens the banner screen instead of the main widget screen.
            views.setOnClickPendingIntent(
                R.id.emptyLayout,
                PendingIntent.getActivity(
                    context,
                    0,
                    MainActivity.bannerIntent(context),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            // The call and message buttons open their screens directly, independent of the
            // displayed state.
            views.setOnClickPendingIntent(
                R.id.btnCall,
                PendingIntent.getActivity(
                    context,
                    0,
                    MainActivity.callsIntent(context),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            views.setOnClickPendingIntent(
                R.id.btnMessage,
                PendingIntent.getActivity(
                    context,
                    0,
                    MainActivity.messagesIntent(context),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            // This pushes the full RemoteViews for this one ID and replaces what the widget showed
            // before. Glide callbacks that finish later push again, with their bitmaps added.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
