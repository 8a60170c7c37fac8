package unnamed

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * The attribution events of the banners and the subscriptions (AnalyticsTrackerImpl reports its
 * banner views and purchases here beside the analytics events).
 */
interface AppsFlyersEventSender {
    fun sendBannerDisplayEvent(event: AppsFlyersBannerDisplayEvent)

    fun sendSubscriptionEvent(event: AppsFlyersSubscriptionEvent)
}

/** Sends the events through the AppsFlyer SDK, each field as one event value. */
class AppsFlyersEventSenderImpl(private val context: Context) : AppsFlyersEventSender {

    override fun sendBannerDisplayEvent(event: AppsFlyersBannerDisplayEvent) {
        AppsFlyerLib.getInstance().logEvent(
            context,
            "banner_display",
            mapOf("banner_id" to event.bannerId, "placement_id" to event.placementId),
        )
    }

    override fun sendSubscriptionEvent(event: AppsFlyersSubscriptionEvent) {
        AppsFlyerLib.getInstance().logEvent(
            context,
            "subscription",
            mapOf("banner_id" to event.bannerId, "placement_id" to event.placementId, "product_id" to event.productId),
        )
    }
}
