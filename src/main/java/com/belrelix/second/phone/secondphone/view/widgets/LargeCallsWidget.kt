/*
 * Renders a home-screen widget showing a phone number, its status, missed-call, SMS and voicemail
 * counts, and up to three recent calls with avatars. The system calls onUpdate, which passes the
 * last data held in the companion back to updateWidget; code elsewhere can also call updateWidget
 * directly with fresh data. updateWidget builds one RemoteViews, sets visibility, text, images and
 * click targets, then pushes it for a single widget id. Images load asynchronously through Glide
 * and are pushed again, when ready, to every instance of this provider. When the first instance is
 * added, onReceive starts a repository refresh and logs an analytics event.
 */
package com.belrelix.second.phone.secondphone.view.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker
import androidx.core.text.BidiFormatter as BidiFormatter2
import unnamed.NumberStatus
import unnamed.Repository
import androidx.core.text.TextDirectionHeuristicsCompat as TextDirections
import unnamed.WidgetData
import unnamed.inject
import unnamed.isValidPhone
import unnamed.resolveText
import unnamed.toCallType
import unnamed.toLicenseState

class LargeCallsWidget : AppWidgetProvider() {
    private val repository by inject<Repository>(Repository::class.java)
    /**
     * Work launched on this scope keeps running after onReceive returns; the receiver does not
     * hold the broadcast open for it.
     */
    private val scope by inject<CoroutineScope>(CoroutineScope::class.java)
    private val analytics by inject<AnalyticsTracker>(AnalyticsTracker::class.java)

    /**
     * Every id is redrawn from the one cached data, so all instances show the same content; before
     * any data has been stored, each shows its empty layout.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->
            WidgetRenderer.updateWidget(
                context = context,
                appWidgetManager = appWidgetManager,
                appWidgetId = appWidgetId,
                data = data,
            )
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base class must run first, because it turns the standard widget broadcasts into
        // onUpdate, onEnabled and similar callbacks.
        super.onReceive(context, intent)
        when (intent.action) {
            // ENABLED arrives only when the first instance of this widget is placed, not for later
            // ones, so refresh and logging run once per enable.
            AppWidgetManager.ACTION_APPWIDGET_ENABLED -> scope.launch {
                repository.refresh()
                // Runs after refresh returns, inside the same coroutine.
                analytics.logEvent("xl")
            }
        }
    }

    companion object WidgetRenderer {
        // Last data shown, reused when the system asks for an update.
        private var data: WidgetData? = null

        fun updateWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            data: WidgetData?,
        ) {
            // Stored before rendering, so a later onUpdate redraws with these values even when
            // this call passed null.
            this.data = data

            val views = RemoteViews(context.packageName, R.layout.layout_widget_large_calls)

            // A null data hides the content and shows the empty layout. The two blocks below
            // record the same switch again.
            if (data != null) {
                views.setViewVisibility(R.id.contentLayout, View.VISIBLE)
                views.setViewVisibility(R.id.emptyLayout, View.INVISIBLE)
            } else {
                views.setViewVisibility(R.id.contentLayout, View.INVISIBLE)
                views.setViewVisibility(R.id.emptyLayout, View.VISIBLE)
            }

            run {
                data?.let {
                    views.setViewVisibility(R.id.contentLayout, if (it.isEmpty) View.INVISIBLE else View.VISIBLE)
                    views.setViewVisibility(R.id.emptyLayout, if (it.isEmpty) View.VISIBLE else View.INVISIBLE)
                } ?: {
                    views.setViewVisibility(R.id.contentLayout, View.INVISIBLE)
                    views.setViewVisibility(R.id.emptyLayout, View.VISIBLE)
                }()
            }

            // RemoteViews applies actions in the order they were recorded, so this block decides
            // the final state. Null data or isEmpty gives contentLayout GONE and emptyLayout
            // VISIBLE; otherwise the reverse.
            run {
                data?.let {
                    views.setViewVisibility(R.id.contentLayout, if (it.isEmpty) View.GONE else View.VISIBLE)
                    views.setViewVisibility(R.id.emptyLayout, if (it.isEmpty) View.VISIBLE else View.GONE)
                } ?: {
                    views.setViewVisibility(R.id.contentLayout, View.GONE)
                    views.setViewVisibility(R.id.emptyLayout, View.VISIBLE)
                }()
            }

            // The avatar goes into ic_flag. The target is given every id of this provider, so the
            // loaded bitmap is pushed to all instances, not only appWidgetId.
            data?.let { data ->
                val avatar = data.avatar
                Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(avatar.url)
                    .into(
                        AppWidgetTarget(
                            /* context = */ context,
                            /* iconContainingViewId = */ R.id.ic_flag,
                            /* views = */ views,
                            /* widgetIds = */ *appWidgetManager.getAppWidgetIds(
                                ComponentName(
                                    context,
                                    LargeCallsWidget::class.java
                                )
                            ),
                        )
                    )
            }

            // The status text and color come from the mapped license state. Only LOCKED shows the
            // lock icon and the locked background; every other state uses the default background.
            data?.let { data ->
                val status = data.status.toLicenseState()
                views.setTextViewText(R.id.tvStatus, status.label.resolveText(context))
                views.setTextColor(R.id.tvStatus, ContextCompat.getColor(context, status.colorResId))

                if (status == NumberStatus.LOCKED) {
                    views.setViewVisibility(R.id.ic_locked, View.VISIBLE)
                    views.setInt(R.id.statusContainer, "setBackgroundResource", R.drawable.bg_widget_locked_number)
                } else {
                    views.setViewVisibility(R.id.ic_locked, View.GONE)
                    views.setInt(R.id.statusContainer, "setBackgroundResource", R.drawable.bg_widget_default_number)
                }
            }

            // These are string templates on nullable values, so with null data each view receives
            // the text "null".
            views.setTextViewText(R.id.missingCallsCount, "${data?.missedCalls}")
            views.setTextViewText(R.id.tvNumber, "${data?.number}")
            views.setTextViewText(R.id.missingSmsCount, "${data?.missedSms}")
            views.setTextViewText(R.id.missingVoicemailCount, "${data?.missedVoicemails}")

            // Built here but attached to contentLayout further down. Every PendingIntent in this
            // method uses request code 0, so they stay separate only if their intents differ under
            // Intent.filterEquals. FLAG_UPDATE_CURRENT replaces the extras of a matching existing
            // intent.
            val pendingOpenApp = PendingIntent.getActivity(
                context,
                0,
                MainActivity.IntentFactory.widgetIntent(context),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // The no-calls placeholder shows when the call list is null or empty.
            if (data?.calls?.isNotEmpty() == true) {
                views.setViewVisibility(R.id.emptyCalls, View.GONE)
            } else {
                views.setViewVisibility(R.id.emptyCalls, View.VISIBLE)
            }

            // Container visibility follows the list size. For example, with two calls the first
            // and second are VISIBLE and the third is GONE. When calls is null, nothing in this
            // block runs.
            data?.calls?.let { callLogs ->
                callLogs.size.let { size ->
                    views.setViewVisibility(
                        R.id.firstCallContainer,
                        if (callLogs.isNotEmpty()) View.VISIBLE else View.GONE,
                    )
                    views.setViewVisibility(
                        R.id.secondCallContainer,
                        if (callLogs.size > 1) View.VISIBLE else View.GONE,
                    )
                    views.setViewVisibility(
                        R.id.thirdCallContainer,
                        if (callLogs.size > 2) View.VISIBLE else View.GONE,
                    )

                    // Only indexes 0, 1 and 2 have a branch. With five calls, i = 3 and 4 match
                    // nothing and are skipped.
                    for (i in 0 until size) {
                        when (i) {
                            // Row 0 fills the first avatar, number, date and call-type icon and
                            // label from one entry. Rows 1 and 2 repeat the same steps for their
                            // own views.
                            0 -> {
                                val callLog = callLogs[0]

                                val avatar = callLog.contactImage
                                var contactNumber = callLog.contactNumber

                                // Starts an asynchronous load. The bitmap reaches the widget later
                                // through the Glide target, not through the updateAppWidget call
                                // at the end.
                                loadImage(
                                    context = context,
                                    appWidgetManager = appWidgetManager,
                                    views = views,
                                    imageUi = avatar,
                                    imageContainerId = R.id.first_profile_image,
                                )

                                // Phone numbers are wrapped so they render left-to-right.
                                if (contactNumber.isValidPhone()) {
                                    contactNumber = BidiFormatter2.getInstance()
                                        .unicodeWrap(contactNumber, TextDirections.LTR)
                                }

                                views.setTextViewText(R.id.first_profile_name, contactNumber)
                                views.setTextViewText(R.id.firstCallDate, callLog.callDate.resolveText(context))

                                // The call type is mapped once, and both its icon and its label
                                // resource come from that mapped value.
                                val callType = callLog.callType.toCallType()

                                views.setImageViewResource(R.id.first_call_type_icon, callType.iconRes)
                                views.setTextViewText(R.id.first_call_type, context.getString(callType.labelRes))
                            }

                            // Reached only when the list has at least two entries. It also sets
                            // the second container VISIBLE, matching the size check above.
                            1 -> {
                                val callLog = callLogs[1]

                                val avatar = callLog.contactImage
                                var contactNumber = callLog.contactNumber

                                loadImage(
                                    context = context,
                                    appWidgetManager = appWidgetManager,
                                    views = views,
                                    imageUi = avatar,
                                    imageContainerId = R.id.second_profile_image,
                                )

                                if (contactNumber.isValidPhone()) {
                                    contactNumber = BidiFormatter2.getInstance()
                                        .unicodeWrap(contactNumber, TextDirections.LTR)
                                }

                                views.setTextViewText(R.id.second_profile_name, contactNumber)
                                views.setTextViewText(R.id.secondCallDate, callLog.callDate.resolveText(context))
                                views.setViewVisibility(R.id.secondCallContainer, View.VISIBLE)

                                val callType = callLog.callType.toCallType()

                                views.setImageViewResource(R.id.second_call_type_icon, callType.iconRes)
                                views.setTextViewText(R.id.second_call_type, context.getString(callType.labelRes))
                            }

                            // Reached only when the list has at least three entries, so
                            // callLogs[2] is in range.
                            2 -> {
                                val callLog = callLogs[2]

                                val avatar = callLog.contactImage
                                var contactNumber = callLog.contactNumber

                                loadImage(
                                    context = context,
                                    appWidgetManager = appWidgetManager,
                                    views = views,
                                    imageUi = avatar,
                                    imageContainerId = R.id.third_profile_image,
                                )

                                if (contactNumber.isValidPhone()) {
                                    contactNumber = BidiFormatter2.getInstance()
                                        .unicodeWrap(contactNumber, TextDirections.LTR)
                                }

                                views.setTextViewText(R.id.third_profile_name, contactNumber)
                                views.setTextViewText(R.id.thirdCallDate, callLog.callDate.resolveText(context))
                                views.setViewVisibility(R.id.thirdCallContainer, View.VISIBLE)

                                val callType = callLog.callType.toCallType()

                                views.setImageViewResource(R.id.third_call_type_icon, callType.iconRes)
                                views.setTextViewText(R.id.third_call_type, context.getString(callType.labelRes))
                            }
                        }
                    }
                }
            }

            // Tapping the content opens the widget intent. Tapping the empty layout opens the
            // banner intent instead.
            views.setOnClickPendingIntent(R.id.contentLayout, pendingOpenApp)
            views.setOnClickPendingIntent(
                R.id.emptyLayout,
                PendingIntent.getActivity(
                    /* context = */ context,
                    /* requestCode = */ 0,
                    /* intent = */ MainActivity.IntentFactory.bannerIntent(context),
                    /* flags = */ PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )

            // The call button and all three call rows share this one PendingIntent to the calls
            // screen.
            val pendingOpenAppCalls = PendingIntent.getActivity(
                /* context = */ context,
                /* requestCode = */ 0,
                /* intent = */ MainActivity.IntentFactory.callsIntent(context),
                /* flags = */ PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            views.setOnClickPendingIntent(R.id.btnCall, pendingOpenAppCalls)
            views.setOnClickPendingIntent(R.id.firstCallContainer, pendingOpenAppCalls)
            views.setOnClickPendingIntent(R.id.secondCallContainer, pendingOpenAppCalls)
            views.setOnClickPendingIntent(R.id.thirdCallContainer, pendingOpenAppCalls)

            views.setOnClickPendingIntent(
                R.id.btnMessage,
                PendingIntent.getActivity(
                    context,
                    0,
                    MainActivity.IntentFactory.messagesIntent(context) ,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )

            // Pushes the full view set for this id only. Glide targets started above may push
            // their own updates to all ids after this call.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        /**
         * Loads a circle-cropped image either from a URL (ImagePath) or from a resource id
         * (ImageRes). For any other ImageUi subtype, this method starts no load and leaves the
         * view as the layout defines it.
         */
        private fun loadImage(
            context: Context,
            appWidgetManager: AppWidgetManager,
            views: RemoteViews,
            imageUi: ImageUi,
            @IdRes imageContainerId: Int,
        ) {
            if (imageUi is ImageUi.ImagePath)
                // Like the avatar above, the result is sent to every id of this provider, using
                // the same views object.
                Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(imageUi.url)
                    .circleCrop()
                    .into(
                        AppWidgetTarget(
                            /* context = */ context,
                            /* iconContainingViewId = */ imageContainerId,
                            /* views = */ views,
                            /* widgetIds = */ *appWidgetManager.getAppWidgetIds(
                                ComponentName(
                                    context,
                                    LargeCallsWidget::class.java
                                )
                            ),
                        )
                    )

            if (imageUi is ImageUi.ImageRes)
                Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(imageUi.resId)
                    .circleCrop()
                    .into(AppWidgetTarget(
                        /* context = */  context,
                        /* iconContainingViewId = */  imageContainerId,
                        /* views = */ views,
                        /* widgetIds = */ *appWidgetManager.getAppWidgetIds(
                            ComponentName(
                                context,
                                LargeCallsWidget::class.java
                            )
                        ),
                    ))
        }
    }
}
