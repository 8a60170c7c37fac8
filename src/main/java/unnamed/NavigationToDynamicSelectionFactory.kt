package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment

/**
 * The number screens' route to the dynamic number selection (the user's numbers screen, the
 * onboarding's number screen and the number purchase hold one).
 */
interface NavigationToDynamicSelectionFactory {
    /** The choice of a new number (its purpose first) for a plan bought from [source], with the plan's tariff group. */
    fun create(source: SubscriptionSource, kind: ScreenKind, tariffGroupId: Int?): NavEvent = NavEvent.NavigateTo(
        R.id.action_global_to_new_number_selection,
        NumberPurposeFragment.createArgs(source, kind, tariffGroupId),
        null,
        false,
    )
}

class NavigationToDynamicSelectionFactoryImpl : NavigationToDynamicSelectionFactory
