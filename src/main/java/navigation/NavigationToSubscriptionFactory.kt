package navigation

import com.belrelix.second.phone.R
import androidx.core.os.bundleOf
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs
import unnamed.NavEvent
import unnamed.SubscriptionParams

/** Builds the navigation to the subscription screen for the given params. */
interface NavigationToSubscriptionFactory {
    fun create(params: SubscriptionParams): NavEvent
}

/**
 * Opens the subscription screen with the arguments that SnDynamicSubscriptionFragment.createArguments
 * builds.
 */
class NavigationToSubscriptionFactoryImpl : NavigationToSubscriptionFactory {
    override fun create(params: SubscriptionParams): NavEvent = NavEvent.NavigateTo(
        R.id.action_global_to_snDynamicSubscriptionFragment,
        bundleOf("DynamicSubscriptionArgs" to DynamicSubscriptionArgs(params.entryPoint, params.openBy, params.lockedNumber)),
        null,
        false
    )
}
