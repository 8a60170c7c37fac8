package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.subscription.ui.sn.SnDynamicSubscriptionFragment

class SubscriptionNavigationMapper : NavigationMapper<SubscriptionRequest, NavEvent> {

    @JvmField
    val navigationAction: BuySubscriptionResultKey = BuySubscriptionResultKey.DEFAULT

    override fun toNavigation(action: SubscriptionRequest): NavEvent {
        // Always goes to the set-number-to-subscription destination with source, dialog type and
        // number; the two trailing arguments are null and false.
        return NavEvent.NavigateTo(
            R.id.set_number_to_subscription,
            SnDynamicSubscriptionFragment.createArguments(
                action.source,
                action.dialogType,
                action.number
            ),
            null,
            false
        )
    }

}
