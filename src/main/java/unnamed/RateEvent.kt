package unnamed

/**
 * Analytics events of the in-app rate banner.
 */
sealed interface RateEvent : AppAnalyticsEvent {
    data object RateBannerView : RateEvent
    data object RateCloseTap : RateEvent
    data object RateButtonTap : RateEvent
    data class RateBannerClickRate(val source: String) : RateEvent
}
