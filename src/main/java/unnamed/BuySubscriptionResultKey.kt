/*
 * Typed key for a BuySubscriptionResult, identified by the string of the same name.
 */
package unnamed

import com.belrelix.second.phone.core.ui.navigation.BuySubscriptionResult

object BuySubscriptionResultKey : ScreenKey<BuySubscriptionResult>("BuySubscriptionResult")
