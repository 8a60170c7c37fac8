/*
 * Zero-argument bound function reference that records one inline messages banner impression as a
 * view_ad_banner event on its receiver's analytics tracker.
 */
package com.belrelix.second.phone.secondphone.view.fragment.message

import unnamed.AnalyticsEvent
import unnamed.MessageTabViewModel
import kotlin.collections.mapOf as mapOfPairs
import kotlin.jvm.internal.FunctionReferenceImpl

class BannerViewAnalyticsFunction(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, target, owner, name, signature, flags),
    Function0<Any?> {
    /**
     * Each call tracks a new event with the same three fixed string parameters; nothing is
     * deduplicated, so every impression is reported.
     */
    override fun invoke() {
        (receiver as MessageTabViewModel).analyticsTracker.track(
            AnalyticsEvent(
                "view_ad_banner",
                mapOfPairs(
                    Pair("ad_banner_shown", "1"),
                    Pair("placement", "banner_inline_messages"),
                    Pair("ad_format", "nt"),
                ),
            ),
        )
    }
}
