/*
 * Handles a tap on an in-app banner in the recent tab by logging a subscription event for "calls"
 * and then navigating. Referral, Widgets, CallRecorder and AiNotes go to fixed destinations. Other
 * banners first map to a ScreenKind and, for locked numbers, a subscription type; together these
 * pick a subscription or number-selection screen. Banner types with no ScreenKind do not navigate.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment
import navigation.NavigationToSubscriptionFactoryImpl
import unnamed.BaseViewModel.Companion.navigateWithDefaults

class OpenInAppBannerCoroutine(
    private val viewModel: RecentTabViewModel,
    private val call: BannerType
) {
    fun run() = viewModel.run {
        // The event is logged for every banner type, including ones that later navigate nowhere.
        eventLogger.onSubscriptionEvent(call, "calls")
        // For example, LockedNumberOffer gives LOCKED_NUMBER and SpecialOffer gives SPECIAL;
        // unlisted types give null.
        val purpose = when (call) {
            is BannerType.LockedNumber -> ScreenKind.LOCKED_NUMBER

            is BannerType.LockedNumberOffer -> ScreenKind.LOCKED_NUMBER

            BannerType.SpecialOffer -> ScreenKind.SPECIAL

            // The main screen's in-app banners (BannerInteractorImpl) under their own names.
            BannerType.Trial, BannerType.ThirdNumber -> ScreenKind.NEW_NUMBER

            BannerType.NewNumber -> ScreenKind.NEW_NUMBER

            else -> null
        }

        // Only locked-number banners carry a tariff group id, and it picks the destination below.
        val phone = when (call) {
            is BannerType.LockedNumber -> call.subscriptionType
            is BannerType.LockedNumberOffer -> call.subscriptionType
            else -> null
        }

        when (call) {
            // Referral also records that the invite was viewed from a banner before navigating.
            BannerType.Referral -> run {
                analyticsLogger.logEvent(
                    InviteEvent.ViewInvite(InviteEvent.ViewInvite.Source.BANNER)
                )
                navigateWithDefaults(R.id.main_to_referral)
            }

            BannerType.Widgets -> navigateWithDefaults(R.id.main_to_widgets)

            BannerType.CallRecorder -> navigateWithDefaults(R.id.action_mainFragment_to_callRecorderFragment)

            // AiNotes uses the same action as CallRecorder, so both banners open the same screen.
            BannerType.AiNotes -> navigateWithDefaults(R.id.action_mainFragment_to_callRecorderFragment)

            else -> {
                // A null purpose, as for any type not mapped above, skips navigation entirely.
                purpose?.also { numberPurpose ->
                    val destination = if (phone != null) {
                        // Locked numbers open the subscription screen for that tariff group. Both
                        // branches use MESSAGES_SPECIAL as the source.
                        NavigationToSubscriptionFactoryImpl().create(
                            SubscriptionParams(
                                SubscriptionSource.MESSAGES_SPECIAL,
                                numberPurpose,
                                phone
                            )
                        )
                    } else {
                        // Special and NewNumber banners have no tariff group id, so they open number
                        // selection instead.
                        NavEvent.NavigateTo(
                            R.id.action_global_to_new_number_selection,
                            NumberPurposeFragment.createArguments(
                                SubscriptionSource.MESSAGES_SPECIAL,
                                numberPurpose,
                                null
                            )
                        )
                    }
                    // Either branch yields one navigation event, which goes out through the view
                    // model's navigate.
                    navigate(destination)
                }
            }
        }
    }
}
