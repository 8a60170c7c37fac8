/*
 * Handles a tapped home item in the calls tab. It first sends a subscription analytics event
 * tagged "calls", then either shows a banner or asks for the subscription screen for that item.
 * Items that fit neither case emit nothing after the analytics call.
 */
package unnamed

class CallsTabOpenInAppBannerContinuation(
    private val viewModel: CallsTabViewModel,
    private val calls: HomeItem
) {
    suspend operator fun invoke() {
        viewModel.analytics.onSubscriptionEvent(calls, "calls")
        // Only locked numbers and locked lines carry a number; every other item gives null.
        val number = when (calls) {
            is HomeItem.LockedNumber -> calls.number
            is HomeItem.LockedLine -> calls.number
            else -> null
        }
        // Locked lines share the locked-number screen and new lines share the new-number screen,
        // so LockedLine gives LOCKED_NUMBER together with its own number.
        val action = when {
            calls is HomeItem.LockedNumber -> ScreenKind.LOCKED_NUMBER
            calls is HomeItem.LockedLine -> ScreenKind.LOCKED_NUMBER
            calls == HomeItem.Special -> ScreenKind.SPECIAL
            calls == HomeItem.NewNumber -> ScreenKind.NEW_NUMBER
            calls == HomeItem.NewLine -> ScreenKind.NEW_NUMBER
            else -> null
        }
        when {
            // Banner items are checked before action, so they never lead to the subscription
            // screen.
            calls == HomeItem.InviteFriends -> {
                // Only the invite banner also tracks a view-invite event, before the banner is
                // shown.
                viewModel.eventTracker().track(InviteEvent.ViewInvite(InviteEvent.ViewInvite.Type.BANNER))
                viewModel.events.emit(NumberEvent.ShowBanner(calls))
            }
            calls == HomeItem.CityInfo -> viewModel.events.emit(NumberEvent.ShowBanner(calls))
            calls == HomeItem.ModernNumber -> viewModel.events.emit(NumberEvent.ShowBanner(calls))
            action != null -> viewModel.events.emit(
                NumberEvent.RegionContact(
                    ContactAction.Subscription(SubscriptionData(EntryPoint.MESSAGES_SPECIAL, action, number))
                )
            )
        }
    }
}
