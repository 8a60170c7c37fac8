/*
 * Draws the small widget variant that has call and message buttons, from one WidgetData snapshot.
 * The snapshot chooses the content or empty panel and fills in the counters, the number, the
 * status label and colour, and a flag image. The buttons, like both panels, open MainActivity
 * screens. When the first instance is placed, the provider refreshes the repository and logs the
 * same "small" event as the plain small widget. System updates redraw from lastData, which the
 * companion's updateWidget overwrites on every call, so callers push new data through that method.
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
import androidx.core.content.ContextCompat
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.AppWidgetTarget
import kotlinx.coroutines.CoroutineScope
import unnamed.AnalyticsTracker
import unnamed.NumberStatus
import unnamed.Repository
import unnamed.WidgetData
import unnamed.launchJob
import unnamed.lazyDependency
import unnamed.resolveText
import unnamed.toLicenseState

class SmallWidgetWithButtons : AppWidgetProvider() {

    /**
     * These are resolved via lazyDependency and read only in the enabled branch of onReceive; the
     * companion's updateWidget does not touch them.
     */
    private val callsRepository by lazyDependency(Repository::class.java)
    private val widgetScope by lazyDependency(CoroutineScope::class.java)
    private val analytics by lazyDependency(AnalyticsTracker::class.java)

    override fun onReceive(context: Context, intent: Intent) {
        // Runs before the check so the base class still dispatches update broadcasts to onUpdate.
        super.onReceive(context, intent)

        // Fires when the first instance of this provider appears; the refresh and tracking run in
        // the injected scope, and this method draws nothing itself.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_ENABLED) {
            widgetScope.launchJob {
                callsRepository.refresh()
                // Uses the same event name as SmallWidget, so analytics cannot tell the two
                // providers apart by this event.
                analytics.trackEvent("small")
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Each id redraws from the shared cache; while it is null, every instance gets the empty
        // panel.
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId, lastData)
        }
    }

    companion object WidgetUpdater {
        /**
         * Shared across all instances of this provider for the life of the process and held only
         * in memory; the last write wins, including null.
         */
        var lastData: WidgetData? = null

        fun updateWidget(
            context: Context, appWidgetManager: AppWidgetManager,
            appWidgetId: Int, callData: WidgetData?
        ) {
            // Written first, so a following onUpdate shows exactly what this call drew.
            lastData = callData

            // Construct the RemoteViews object
            val views = RemoteViews(context.packageName, R.layout.layout_widget_small_with_buttons)

            if (callData != null) {
                views.setViewVisibility(R.id.contentLayout, View.VISIBLE)
                views.setViewVisibility(R.id.emptyLayout, View.INVISIBLE)
            } else {
                views.setViewVisibility(R.id.contentLayout, View.INVISIBLE)
                views.setViewVisibility(R.id.emptyLayout, View.VISIBLE)
            }

            // For non-null data this second pass overrides the first, because RemoteViews applies
            // actions in order. For example, isEmpty true ends with emptyLayout VISIBLE even
            // though data exists.
            callData?.let {
                val isEmpty = callData.isEmpty
                val emptyVisible = if (isEmpty) View.VISIBLE else View.INVISIBLE
                val contentVisible = if (isEmpty) View.INVISIBLE else View.VISIBLE

                views.setViewVisibility(R.id.contentLayout, contentVisible)
                views.setViewVisibility(R.id.emptyLayout, emptyVisible)
            } ?: run {
                views.setViewVisibility(R.id.contentLayout, View.INVISIBLE)
                views.setViewVisibility(R.id.emptyLayout, View.VISIBLE)
            }

            callData?.let {
                // The flag target spans all instances of this provider, not just appWidgetId.
                val componentName = ComponentName(context, SmallWidgetWithButtons::class.java)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

                val image = it.image

                // The target keeps this views object and, when the bitmap is ready, re-sends all
                // of its actions to every listed id.
                val target = AppWidgetTarget(
                    context,
                    R.id.ic_flag,
                    views,
                    *appWidgetIds
                )

                // The load is asynchronous and uses the application context; there is no center
                // crop here, unlike SmallWidget.
                Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(image.url)
                    .into(target)
            }

            callData?.let {
                val numberStatus = it.status.toLicenseState()
                views.setTextViewText(R.id.tvStatus, numberStatus.label.resolveText(context))
                views.setTextColor(R.id.tvStatus, ContextCompat.getColor(context, numberStatus.colorResId))

                // LOCKED shows the lock icon and the locked background. Every other state removes
                // the icon with GONE and sets the default background, so fresh views never fall
                // back to the layout's own background.
                when (numberStatus) {
                    NumberStatus.LOCKED -> {
                        views.setViewVisibility(R.id.ic_locked, View.VISIBLE)
                        views.setInt(
                            R.id.statusContainer,
                            "setBackgroundResource",
                            R.drawable.bg_widget_locked_number
                        )
                    }
                    else -> {
                        views.setViewVisibility(R.id.ic_locked, View.GONE)
                        views.setInt(
                            R.id.statusContainer,
                            "setBackgroundResource",
                            R.drawable.bg_widget_default_number
                        )
                    }
                }
            }

            // The counts fall back to 0, so null data shows "0" in each counter, but tvNumber
            // still renders the text "null". These view ids also differ from the other widgets'
            // missingCallsCount and missingSmsCount.
            views.setTextViewText(R.id.missedCallsCount, (callData?.missedCalls ?: 0).toString())
            views.setTextViewText(R.id.tvNumber, callData?.number.toString())
            views.setTextViewText(R.id.missedSmsCount, (callData?.missedSms ?: 0).toString())
            views.setTextViewText(R.id.missingVoicemailCount, (callData?.missedVoicemail ?: 0).toString())

            // Every target uses request code 0, FLAG_IMMUTABLE (which Android 12+ requires to be
            // stated), and FLAG_UPDATE_CURRENT, which refreshes the extras of a matching existing
            // PendingIntent.
            views.setOnClickPendingIntent(
                R.id.contentLayout,
                PendingIntent.getActivity(
                    context,
                    0,
                    MainActivity.IntentFactory.widgetIntent(context),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )

            // Tapping the empty panel opens bannerIntent rather than widgetIntent.
            views.setOnClickPendingIntent(
                R.id.emptyLayout,
                PendingIntent.getActivity(
                    context,
                    0,
                    MainActivity.IntentFactory.bannerIntent(context),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )

            // The call button opens callsIntent and the message button opens messagesIntent.
            views.setOnClickPendingIntent(
                R.id.btnCall,
                PendingIntent.getActivity(
                    context,
                    0,
                    MainActivity.IntentFactory.callsIntent(context),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )

            views.setOnClickPendingIntent(
                R.id.btnMessage,
                PendingIntent.getActivity(
                    context,
                    0,
                    MainActivity.IntentFactory.messagesIntent(context),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )


            // Pushes the complete view set to this id, replacing its previous views.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
