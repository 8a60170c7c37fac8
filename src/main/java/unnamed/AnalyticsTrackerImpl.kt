/*
 * Turns the EventTracker callbacks into analytics events. Each override passes exactly one event
 * to tracker.track. onPurchaseEvent, onCallTransferred, onCallEnded and onSetProperty may also
 * send a second event through eventRepository. Screen labels for tracker come from screenNameOf.
 * Labels for eventRepository come from fixed strings or from ScreenNames.screenName, which is
 * given configProvider.currentConfig() as read at call time. Beyond its three constructor
 * collaborators the class keeps no state, so calls may come in any order.
 */
package unnamed

import unnamed.PaywallEvent.BannerEvent
import unnamed.PaywallEvent.InAppEvent
import unnamed.BannerEvent as BannerActionEvent

class AnalyticsTrackerImpl(
    val tracker: AnalyticsTracker,
    val eventRepository: AppsFlyersEventSender,
    val configProvider: RemoteConfigRepository
) : EventTracker {
    override fun setUserId(userId: String) {
        tracker.track(BannerEvent.TapCloseScreen(userId))
    }

    override fun logEvent(id: String, value: String) {
        tracker.track(InAppEvent.TapInAppButton(value))
    }

    override fun logEventWithValue(id: String, value: String) {
        tracker.track(BannerEvent.TapSubButton(id, value))
    }

    override fun setScreenName(screenName: String) {
        tracker.track(BannerEvent.TapPolicy(screenName))
    }

    override fun onPaymentError(paymentType: BannerType, error: String) {
        tracker.track(BannerActionEvent.CloseBannerAction(paymentType, error))
    }

    override fun onSubscriptionStart(paymentType: BannerType) {
        tracker.track(BannerActionEvent.ViewBannerAction(paymentType))
    }

    override fun onSubscriptionEvent(paymentType: BannerType, error: String) {
        tracker.track(BannerActionEvent.TapBannerAction(paymentType, error))
    }

    /**
     * The when has no else branch and is used as a value, so it must cover every PurchaseSource
     * constant. Adding a constant stops compilation until it is mapped here and in
     * onPurchaseEvent.
     */
    override fun onPurchase(placement: PurchaseSource) {
        val scr = when (placement) {
            PurchaseSource.ACCOUNT -> "account"
            PurchaseSource.SHOW -> "runout"
        }
        tracker.track(InAppEvent.ViewGetCreditsScreen(scr))
    }

    override fun onPurchaseEvent(screenName: String, paymentType: String, placement: PurchaseSource) {
        // Only "view_banner" reaches eventRepository, and the tracker event is then renamed.
        // Example: "view_banner", paymentType "p", placement SHOW gives tracker
        // CustomInApp("view_get_credits_scr", "p", "runout") and eventRepository a display event
        // ("p", "show_get_credits"). Any other name is tracked unchanged with a null source.
        when (screenName) {
            "view_banner" -> {
                val source = when (placement) {
                    PurchaseSource.ACCOUNT -> "account"
                    PurchaseSource.SHOW -> "runout"
                }
                tracker.track(InAppEvent.CustomInApp("view_get_credits_scr", paymentType, source))
                // Each placement has two labels: a short one for tracker and a "_get_credits" one
                // for eventRepository.
                val scr = when (placement) {
                    PurchaseSource.ACCOUNT -> "account_get_credits"
                    PurchaseSource.SHOW -> "show_get_credits"
                }
                eventRepository.sendBannerDisplayEvent(AppsFlyersBannerDisplayEvent(paymentType, scr))
            }
            else -> { tracker.track(InAppEvent.CustomInApp(screenName, paymentType, null)) }
        }
    }

    override fun onCallMissed(type: SubscriptionSource, scr: ScreenKind, reason: String) {
        // Missed, started and accepted calls all label the screen through screenNameOf, so the
        // three events for one screen carry the same string.
        val screen = screenNameOf(type, scr)
        tracker.track(BannerEvent.LoadingError(screen, reason))
    }

    override fun onCallStarted(type: SubscriptionSource, scr: ScreenKind, paymentType: String) {
        val screen = screenNameOf(type, scr)
        tracker.track(BannerEvent.ViewBanner(paymentType, screen))
    }

    override fun onCallAccepted(type: SubscriptionSource, scr: ScreenKind) {
        val screen = screenNameOf(type, scr)
        tracker.track(BannerEvent.LoadingTime(screen))
    }

    override fun onCallTransferred(
        screenName: String,
        paymentType: String,
        type: SubscriptionSource,
        scr: ScreenKind,
        purchaseVariant: PurchaseVariant
    ) {
        val screen = screenNameOf(type, scr)
        tracker.track(BannerEvent.SubSuccess(screenName, paymentType, screen))
        // The eventRepository label is built differently from the tracker label: it also depends
        // on purchaseVariant and the current config, so the two may differ for the same screen.
        val scrAppsFlyers = ScreenNames.screenName(scr, purchaseVariant, configProvider.currentConfig())
        eventRepository.sendSubscriptionEvent(AppsFlyersSubscriptionEvent(screenName, scrAppsFlyers, paymentType))
    }

    override fun onCallEnded(
        result: String,
        screenName: String,
        type: SubscriptionSource,
        scr: ScreenKind,
        purchaseVariant: PurchaseVariant?
    ) {
        // purchaseVariant is optional here. With "view_banner" and a null variant, the
        // screenNameOf label is used for both senders; for example, type HOME with a non-dialog
        // ScreenKind sends "home" to each.
        when (screenName) {
            "view_banner" -> {
                val screen = screenNameOf(type, scr)
                tracker.track(BannerEvent.CustomTap(screenName, result, screen))
                val scrAppsFlyers = purchaseVariant?.let {
                        ScreenNames.screenName(scr, it, configProvider.currentConfig())
                    } ?: screen
                eventRepository.sendBannerDisplayEvent(AppsFlyersBannerDisplayEvent(result, scrAppsFlyers))
            }
            else -> {
                // Other screen names get no screen label and send nothing to eventRepository.
                tracker.track(BannerEvent.CustomTap(screenName, result, null))
            }
        }
    }

    override fun onDebugEvent(result: String) {
        tracker.track(InAppEvent.CloseInAppScreen(result))
    }

    override fun onError(result: String) {
        tracker.track(BannerEvent.TapTerms(result))
    }

    override fun onSetProperty(event: String, result: String) {
        tracker.track(InAppEvent.InAppSuccess(event, result))
        // The eventRepository label is always "account_get_credits". event fills the first slot
        // and result the third, as screenName and paymentType do in onCallTransferred.
        eventRepository.sendSubscriptionEvent(AppsFlyersSubscriptionEvent(event, "account_get_credits", result))
    }

    /**
     * Nothing is held in this class to drain; flush only tracks one fixed NamedTag.
     */
    override fun flush() {
        tracker.track(NamedTag("show_special_offer_messages"))
    }

    companion object {
        @JvmStatic
        fun screenNameOf(type: SubscriptionSource, scr: ScreenKind): String {
            // The dialog check runs before the source mapping, so FREE_NUMBER_DIALOG wins for
            // every source; HOME with that ScreenKind still gives "freenumber_fromcallsms".
            if (scr == ScreenKind.FREE_NUMBER_DIALOG) return "freenumber_fromcallsms"
            // Some sources share a label (KEYPAD_SCREEN and KEYPAD give "keypad", SPECIAL_OFFER
            // and MESSAGES_SPECIAL give "messages_special"). There is no else branch, so a new
            // SubscriptionSource must be added here. The last group uses lowercase(), which does
            // not depend on locale: NEW_NUMBER always gives "new_number".
            return when (type) {
                SubscriptionSource.MESSAGES_SCREEN -> "messages"
                SubscriptionSource.NUMBER_DROPDOWN -> "numbers_dropdown"
                SubscriptionSource.CALL_SCREEN -> "contact_call"
                SubscriptionSource.MESSAGES_LIST_SCREEN -> "numbers_list"
                SubscriptionSource.CALL_LOGS -> "recents"
                SubscriptionSource.KEYPAD_SCREEN -> "keypad"
                SubscriptionSource.MESSAGES_CHAT -> "sms_chat"
                SubscriptionSource.ADD_MESSAGE -> "add_sms"
                SubscriptionSource.HOME -> "home"
                SubscriptionSource.ONBOARDING -> "onboarding"
                SubscriptionSource.SPECIAL_OFFER -> "messages_special"
                SubscriptionSource.KEYPAD -> "keypad"
                SubscriptionSource.MESSAGES_SPECIAL -> "messages_special"
                SubscriptionSource.ADD_SMS -> "add_sms"
                SubscriptionSource.NUMBER_LIST -> "numbers_list"
                SubscriptionSource.RECENTS -> "recents"
                SubscriptionSource.CONTACT_CALL -> "contact_call"
                SubscriptionSource.FREE_NUMBER_DIALOG -> "freenumber_fromcallsms"
                // The sources that open no banner screen of these are reported under their own name.
                SubscriptionSource.FIRST_SUBSCRIPTION_DYNAMIC,
                SubscriptionSource.CREDITS,
                SubscriptionSource.NEW_NUMBER,
                SubscriptionSource.FREE_NUMBER,
                SubscriptionSource.PRO_ICON -> type.name.lowercase()
            }
        }
    }
}
