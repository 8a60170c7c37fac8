/*
 * Draws the medium-wide home-screen widget from one WidgetData snapshot. The snapshot decides
 * whether the content panel or the empty panel shows, and it fills in the counters, the number,
 * the status label and colour, and a flag image. It also sets the click targets that open
 * MainActivity. When the first instance is placed, the provider asks the repository to refresh and
 * logs an analytics event. All drawing goes through the companion's updateWidget, which also
 * caches its input in lastData so that system update broadcasts can repeat the last state.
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

class MediumWideWidget : AppWidgetProvider() {

    /**
     * These three are resolved through lazyDependency and read only in the enabled branch of
     * onReceive; the companion's updateWidget cannot reach them.
     */
    private val callsRepository by lazyDependency(Repository::class.java)
    private val widgetScope by lazyDependency(CoroutineScope::class.java)
    private val analytics by lazyDependency(AnalyticsTracker::class.java)

    override fun onReceive(context: Context, intent: Intent) {
        // super must run first, because AppWidgetProvider's onReceive is what dispatches update
        // broadcasts to onUpdate.
        super.onReceive(context, intent)

        // ACTION_APPWIDGET_ENABLED arrives when the first instance of this provider is placed, so
        // the refresh runs once per enable, not on every update; this method draws nothing itself.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_ENABLED) {
            widgetScope.launchJob {
                callsRepository.refresh()
                analytics.trackEvent("large")
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Every id redraws from the same lastData; before any updateWidget call it is null, so
        // each instance gets the empty layout.
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId, lastData)
        }
    }

    companion object WidgetUpdater {
        /**
         * Process-wide and held only in memory, shared by every instance of this provider; the
         * last caller wins, including a null write.
         */
        var lastData: WidgetData? = null

        fun updateWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int, callData: WidgetData?
        ) {
            // Stored before drawing, so a later onUpdate repeats exactly this state; passing null
            // clears the cache.
            lastData = callData

            val views = RemoteViews(context.packageName, R.layout.layout_widget_medium_wide)

            if (callData != null) {
                views.setViewVisibility(R.id.contentLayout, View.VISIBLE)
                views.setViewVisibility(R.id.emptyLayout, View.INVISIBLE)
            } else {
                views.setViewVisibility(R.id.contentLayout, View.INVISIBLE)
                views.setViewVisibility(R.id.emptyLayout, View.VISIBLE)
            }

            // For non-null data this second pass overrides the first, since RemoteViews applies
            // actions in order. For example, data with isEmpty true ends with contentLayout
            // INVISIBLE and emptyLayout VISIBLE.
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
                val componentName = ComponentName(context, MediumWideWidget::class.java)
                // The flag target covers every placed instance of this provider, not only
                // appWidgetId.
                val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

                val image = it.image

                // AppWidgetTarget keeps this same views object. When the bitmap arrives, it sets
                // it on ic_flag and re-sends the whole view set, with texts and click intents, to
                // all of these ids.
                val target = AppWidgetTarget(
                    context,
                    R.id.ic_flag,
                    views,
                    *appWidgetIds
                )

                // The load is asynchronous, so the flag shows through the target's later update.
                // It is requested with the application context, so the request is not bound to a
                // shorter-lived context.
                Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(image.url)
                    .into(target)
            }

            callData?.let {
                // A LOCKED status shows the lock icon and the locked background. Every other state
                // hides the icon with GONE, so it takes no space, and uses the default background.
                // setInt calls setBackgroundResource on the view by name.
                val numberStatus = it.status.toLicenseState()
                views.setTextViewText(R.id.tvStatus, numberStatus.label.resolveText(context))
                views.setTextColor(R.id.tvStatus, ContextCompat.getColor(context, numberStatus.colorResId))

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

            // When callData is null, each safe call yields null and toString renders it as the
            // text "null".
            views.setTextViewText(R.id.missingCallsCount, callData?.missedCalls.toString())
            views.setTextViewText(R.id.tvNumber, callData?.number.toString())
            views.setTextViewText(R.id.missingSmsCount, callData?.missedSms.toString())
            views.setTextViewText(R.id.missingVoicemailCount, callData?.missedVoicemail.toString())


            // Each PendingIntent uses request code 0 and FLAG_IMMUTABLE, and Android 12+ requires
            // the mutability to be stated. FLAG_UPDATE_CURRENT refreshes the extras of a matching
            // existing PendingIntent.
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

            // The call and message buttons each get their own activity target.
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

            // Pushes the full view set for this one id, replacing its previous RemoteViews.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
