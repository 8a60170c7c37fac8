package navigation

import com.belrelix.second.phone.R
import androidx.core.os.bundleOf
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs
import unnamed.NavEvent
import unnamed.SubscriptionParams
import unnamed.ScreenKind
import unnamed.SubscriptionSource
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment

/** Builds the navigation to the subscription screen for the given params. */
interface NavigationToSubscriptionFactory {
    fun create(params: SubscriptionParams): NavEvent

    /** The subscription screen for the given source, kind and tariff group. */
    fun createSubscriptionDirection(source: SubscriptionSource, kind: ScreenKind, tariffGroupId: Int?): NavEvent =
        create(SubscriptionParams(source, kind, tariffGroupId))

    /** The number purpose screen, the first step of getting a number. */
    fun createNumberPurposeDirection(source: SubscriptionSource, kind: ScreenKind): NavEvent =
        NavEvent.NavigateTo(R.id.action_global_to_new_number_selection, NumberPurposeFragment.createArguments(source, kind, null))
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
