/*
 * Draws the small home-screen widget from one WidgetData snapshot. The snapshot chooses the
 * content panel or the empty panel and fills in the counters, the number, the status styling and a
 * center-cropped flag image. Tapping either panel opens MainActivity, and this layout has no call
 * or message buttons. When the first instance is placed, the provider refreshes the repository and
 * logs an analytics event. Update broadcasts redraw from lastData, which the companion's
 * updateWidget overwrites on every call.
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

class SmallWidget : AppWidgetProvider() {

    /**
     * These are resolved through lazyDependency and used only when the provider is enabled; the
     * companion cannot reach them.
     */
    private val callsRepository by lazyDependency(Repository::class.java)
    private val widgetScope by lazyDependency(CoroutineScope::class.java)
    private val analytics by lazyDependency(AnalyticsTracker::class.java)

    override fun onReceive(context: Context, intent: Intent) {
        // Must come first, because the base class routes update broadcasts to onUpdate.
        super.onReceive(context, intent)

        // This broadcast is sent when the first instance of this provider is placed, so the
        // refresh and the "small" event happen once per enable.
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_ENABLED) {
            widgetScope.launchJob {
                callsRepository.refresh()
                analytics.trackEvent("small")
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // All ids share one cached snapshot; while it is null, every instance shows the empty
        // panel.
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId, lastData)
        }
    }

    companion object WidgetUpdater {
        /**
         * One value per process for this provider, kept only in memory; each updateWidget call
         * replaces it, even with null.
         */
        var lastData: WidgetData? = null

        fun updateWidget(
            context: Context, appWidgetManager: AppWidgetManager,
            appWidgetId: Int, callData: WidgetData?
        ) {
            // Cached before drawing, so the next system update reproduces this exact state.
            lastData = callData

            // Construct the RemoteViews object
            val views = RemoteViews(context.packageName, R.layout.layout_widget_small)

            if (callData != null) {
                views.setViewVisibility(R.id.contentLayout, View.VISIBLE)
                views.setViewVisibility(R.id.emptyLayout, View.INVISIBLE)
            } else {
                views.setViewVisibility(R.id.contentLayout, View.INVISIBLE)
                views.setViewVisibility(R.id.emptyLayout, View.VISIBLE)
            }

            // This pass decides the final visibility for non-null data, because later RemoteViews
            // actions override earlier ones. For example, isEmpty false leaves contentLayout
            // VISIBLE and emptyLayout INVISIBLE.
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
                // The target is built from all ids of this provider, so one loaded bitmap is
                // pushed to every instance.
                val componentName = ComponentName(context, SmallWidget::class.java)
                val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

                val image = it.image

                // The target holds this views object and re-sends all of its actions, not just the
                // image, when the bitmap arrives.
                val target = AppWidgetTarget(
                    context,
                    R.id.ic_flag,
                    views,
                    *appWidgetIds
                )

                // The load is asynchronous and started from the application context. centerCrop
                // scales the flag to fill ic_flag, cropping any overflow.
                Glide.with(context.applicationContext)
                    .asBitmap()
                    .load(image.url)
                    .centerCrop()
                    .into(target)
            }

            callData?.let {
                val numberStatus = it.status.toLicenseState()
                views.setTextViewText(R.id.tvStatus, numberStatus.label.resolveText(context))
                views.setTextColor(R.id.tvStatus, ContextCompat.getColor(context, numberStatus.colorResId))

                // Only LOCKED shows ic_locked and the locked background. All other states collapse
                // the icon with GONE and restore the default background; setting the default is
                // needed because each call builds fresh views.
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

            // With null callData, each of these renders the literal text "null".
            views.setTextViewText(R.id.missingCallsCount, callData?.missedCalls.toString())
            views.setTextViewText(R.id.tvNumber, callData?.number.toString())
            views.setTextViewText(R.id.missingSmsCount, callData?.missedSms.toString())
            views.setTextViewText(R.id.missingVoicemailCount, callData?.missedVoicemail.toString())

            // Both targets use request code 0 with FLAG_IMMUTABLE, which Android 12+ requires to
            // be stated, and FLAG_UPDATE_CURRENT, which rewrites the extras of a matching existing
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

            // The empty panel opens bannerIntent rather than widgetIntent.
            views.setOnClickPendingIntent(
                R.id.emptyLayout,
                PendingIntent.getActivity(
                    context,
                    0,
                    MainActivity.IntentFactory.bannerIntent(context),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )

            // Replaces this id's views in full.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
