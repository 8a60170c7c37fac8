package unnamed

import com.belrelix.second.phone.R
import androidx.core.os.bundleOf
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs

class SubscriptionNavigationMapper : NavigationMapper<SubscriptionRequest, NavEvent> {

    @JvmField
    val navigationAction: BuySubscriptionResultKey = BuySubscriptionResultKey

    override fun toNavigation(action: SubscriptionRequest): NavEvent {
        // Always goes to the set-number-to-subscription destination with source, dialog type and
        // number; the two trailing arguments are null and false.
        return NavEvent.NavigateTo(
            R.id.set_number_to_subscription,
            bundleOf("DynamicSubscriptionArgs" to DynamicSubscriptionArgs(
                action.source,
                action.dialogType,
                action.number
            )),
            null,
            false
        )
    }

    /** The key the paywall's answer (a [com.belrelix.second.phone.core.ui.navigation.BuySubscriptionResult]) comes back under. */
    val resultBase: BuySubscriptionResultKey
        get() = navigationAction
}

/** Turns a screen's request into the navigation event that opens the screen it asks for. */
fun interface NavigationMapper<A, R> {
    fun toNavigation(action: A): R
}

/** The paywall asked for: where the purchase comes from, its kind, and the tariff group it is for (null: any). */
data class SubscriptionRequest(
    val source: SubscriptionSource,
    val dialogType: ScreenKind,
    val number: Int?,
)
