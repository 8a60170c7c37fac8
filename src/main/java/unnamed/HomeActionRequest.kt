/*
 * Routes a tap on a home screen banner. Each tap is first reported through resourceProvider with
 * the "home" source. Referral, widgets and call recorder banners go to their own screens. Other
 * types are mapped to a screen kind and go to either number selection or the dynamic subscription
 * screen.
 */
package unnamed

import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment
import androidx.core.os.bundleOf
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs
import com.belrelix.second.phone.R
import unnamed.BaseViewModel.Companion.navigateWithDefaults

fun HomeTabViewModel.openInAppBanner(type: BannerType) {
    val entryPoint = EntryPoint.HOME
    // This runs before any branch, so types that navigate nowhere are still reported.
    resourceProvider.onSubscriptionEvent(type, "home")
    // The is checks match every instance of the locked number types, while the other types are
    // compared as single objects.
    val screenKind = when (type) {
        is BannerType.LockedNumber -> ScreenKind.LOCKED_NUMBER
        is BannerType.LockedNumberOffer -> ScreenKind.LOCKED_NUMBER
        BannerType.SpecialOffer -> ScreenKind.SPECIAL
        BannerType.NewNumber, BannerType.Trial -> ScreenKind.NEW_NUMBER
        BannerType.NewNumberOffer, BannerType.ThirdNumber -> ScreenKind.NEW_NUMBER
        else -> null
    }
    // Only the two locked number types carry a subscription type, so every other type leaves it
    // null.
    val subscriptionType = when (type) {
        is BannerType.LockedNumber -> type.subscriptionType
        is BannerType.LockedNumberOffer -> type.subscriptionType
        else -> null
    }
    when {
        // Referral, Widgets and CallRecorder (the AI notes banner) are checked first. Any other
        // type with a null screenKind does nothing.
        type == BannerType.Referral -> {
            analyticsSender.send(InviteEvent.ViewInvite(InviteEvent.ViewInvite.Source.BANNER))
            navigateWithDefaults(R.id.main_to_referral)
        }
        type == BannerType.Widgets -> {
            navigateWithDefaults(R.id.main_to_widgets)
        }
        // The AI notes banner shares the call recorder route and event.
        type == BannerType.CallRecorder || type == BannerType.AiNotes -> {
            analyticsSender.send(MainScreenAction.ActionCallRecorder)
            navigateWithDefaults(R.id.action_mainFragment_to_callRecorderFragment)
        }
        // For example, Trial maps to NEW_NUMBER with no subscription type and opens number
        // selection. LockedNumber maps to LOCKED_NUMBER with its own subscription type and opens
        // the dynamic subscription screen.
        screenKind != null -> {
            navigate(
                if (subscriptionType == null) {
                    // No tariff is preselected for number selection.
                    NavEvent.NavigateTo(
                        destinationId = R.id.action_global_to_new_number_selection,
                        args = NumberPurposeFragment.createArguments(
                            entryPoint = entryPoint,
                            dialogType = screenKind,
                            tariffId = null
                        )
                    )
                } else {
                    NavEvent.NavigateTo(
                        destinationId = R.id.action_global_to_snDynamicSubscriptionFragment,
                        args = bundleOf(
                            "DynamicSubscriptionArgs" to DynamicSubscriptionArgs(entryPoint, screenKind, subscriptionType)
                        )
                    )
                }
            )
        }
    }
}
