/*
 * Analytics events of the paywall, in two groups: subscription banner events and in-app credit
 * purchase events. Each event fixes the name it reports under, except the two custom events, which
 * report under the customName given by the caller.
 */
package unnamed

sealed class PaywallEvent(val name: String) : AppAnalyticsEvent {
    sealed class BannerEvent(name: String) : PaywallEvent(name) {
        /**
         * The reported name is customName, so callers choose it freely; label may be absent.
         */
        data class CustomTap(
            val customName: String,
            val origin: String,
            val label: String?
        ) : BannerEvent(customName)
        data class ViewBanner(val origin: String, val fragment: String) : BannerEvent("view_banner")
        data class TapSubButton(val origin: String, val label: String) : BannerEvent("action_tap_subbtn")
        data class TapTerms(val origin: String) : BannerEvent("action_tap_terms")
        data class TapPolicy(val origin: String) : BannerEvent("action_tap_policy")
        data class TapCloseScreen(val origin: String) : BannerEvent("action_tap_close_screen")
        /**
         * Unlike the other banner events, this one carries a screen instead of an origin.
         */
        data class LoadingTime(val screen: String) : BannerEvent("event_banner_loading_time")
        data class LoadingError(val origin: String, val text: String) : BannerEvent("event_banner_loading_error")
        data class SubSuccess(val origin: String, val label: String, val price: String) :
            BannerEvent("event_sub_success")
    }

    sealed class InAppEvent(name: String) : PaywallEvent(name) {
        data class ViewGetCreditsScreen(val origin: String) :
            InAppEvent("view_get_credits_scr")
        data class TapInAppButton(val origin: String) :
            InAppEvent("action_tap_inapp_btn")
        data class CloseInAppScreen(val origin: String) :
            InAppEvent("action_close_inapp_scr")
        data class InAppSuccess(val origin: String, val label: String) :
            InAppEvent("event_inapp_success")
        /**
         * Like CustomTap, its name is the caller's customName and its label may be null.
         */
        data class CustomInApp(
            val customName: String,
            val origin: String,
            val label: String?
        ) : InAppEvent(customName)
    }
}
