/*
 * Draws a medium home-screen widget from a WidgetData snapshot. It shows a status banner, the
 * phone number, missed-call, SMS and voicemail counters, a flag image and shortcut buttons, but no
 * message rows. The provider flow matches the large widget. onReceive refreshes the repository and
 * tracks "medium" when the first instance is placed, and onUpdate redraws each ID from
 * cachedState. bindWidget stores its state, builds one RemoteViews, pushes it with
 * updateAppWidget, and lets Glide push the flag image once it loads.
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
import com.belrelix.second.phone.R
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
import unnamed.resolveText

/**
 * A fresh instance may handle each broadcast, so the drawn state is kept in the companion object
 * rather than in instance fields.
 */
class MediumTallWidget : AppWidgetProvider() {
    private val repositoryProvider = inject(Repository::class.java)
    private val scopeProvider = inject(CoroutineScope::class.java)
    private val analyticsProvider = inject(AnalyticsTracker::class.java)

    /**
     * super.onReceive dispatches update broadcasts to onUpdate. The enabled action fires only for
     * the first placed instance of this provider. The refresh runs in a coroutine that onReceive
     * does not wait for, and a failing refresh skips the tracking call.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if (intent.action == AppWidgetManager.ACTION_APPWIDGET_ENABLED) {
            scopeProvider.value.launch {
                repositoryProvider.value.refresh()
                analyticsProvider.value.track("medium")
            }
        }
    }

    /**
     * If bindWidget has not run in this process, cachedState is null and every requested ID gets
     * the empty layout.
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
         * One value is shared by all IDs of this provider and overwritten on every bindWidget
         * call. It holds only while the process lives.
         */
        private var cachedState: WidgetData? = null

        /**
         * A null state shows the empty layout. A non-null state fills the status, flag and
         * counters. Every click target is attached in both cases.
         */
        fun bindWidget(
            context: Context,
            appWidgetManager: AppWidgetManager,
            appWidgetId: Int,
            state: WidgetData?
        ) {
            // The state is stored first so that a later onUpdate replays this same state, null
            // included.
            cachedState = state
            val views = RemoteViews(context.packageName, R.layout.layout_widget_medium_tall)

            // RemoteViews applies recorded setters in order, so the block below overrides this
            // one. If state is null or isEmpty, emptyLayout is VISIBLE and contentLayout is
            // INVISIBLE. Otherwise the reverse holds. INVISIBLE keeps the hidden layout's space.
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


            // The flag bitmap is loaded asynchronously into ic_flag. AppWidgetTarget pushes it to
            // every ID of this provider, not only to appWidgetId.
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
                                    MediumTallWidget::class.java
                                )
                            )
                        )
                    )
            }

            // A status that compares equal to LOCKED shows the lock icon and the locked
            // background. Every other status hides the icon and uses the default background. The
            // label text and colour come from the mapped status.
            state?.let {
                val licenseState = CallStateMappers.toLicenseState(it.licenseState)
                views.setTextViewText(R.id.tvStatus, licenseState.label.resolveText(context))
                views.setTextColor(
                    R.id.tvStatus,
                    ContextCompat.getColor(context, licenseState.colorResId)
                )

                if (licenseState == NumberStatus.LOCKED) {
                    views.setViewVisibility(R.id.ic_locked, VISIBLE)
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

            // These texts are set for every call. When state is null they stay inside the hidden
            // contentLayout.
            views.setTextViewText(R.id.missingCallsCount, state?.missedCalls.toString())
            views.setTextViewText(R.id.tvNumber, state?.displayNumber.toString())
            views.setTextViewText(R.id.missingSmsCount, state?.missedSms.toString())
            views.setTextViewText(R.id.missingVoicemailCount, state?.missedVoicemail.toString())

            // FLAG_UPDATE_CURRENT refreshes the extras of a matching existing PendingIntent, and
            // FLAG_IMMUTABLE prevents the receiving side from changing it.
            val pendingIntentWidget = PendingIntent.getActivity(
                context,
                0,
                MainActivity.widgetIntent(context),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // The content tap opens the widget screen, and the empty-layout tap opens the banner
            // screen. The buttons open calls and messages whatever the state is.
            views.setOnClickPendingIntent(R.id.contentLayout, pendingIntentWidget)
            views.setOnClickPendingIntent(
                R.id.emptyLayout,
                PendingIntent.getActivity(
                    context,
                    0,
                    MainActivity.bannerIntent(context),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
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

            // This replaces this ID's whole view with the recorded RemoteViews. The flag image
            // arrives in a later push from Glide.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }
}
