/*
 * Builds the home screen's new-number action. With only locked numbers shown, it opens the user's
 * numbers list. Otherwise it loads stored numbers in the view model's scope and opens the dynamic
 * subscription screen, with a referer and a trial mode derived from those numbers and the tap
 * source.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import androidx.core.os.bundleOf
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs
import kotlinx.coroutines.launch

fun HomeTabViewModel.newNumberAction(
    isFreeNumber: Boolean,
    isProIcon: Boolean
): suspend () -> Unit = {
    val isLockedNumbersBanner =
        bonusState.value.emptyState is BannerState.OnlyLockedNumbersBanner
    if (isLockedNumbersBanner) {
        analytics().track(MainScreenAction.ActionMyNumbers)
        navigateToId(R.id.action_mainFragment_to_userNumbersFragment)
    } else {
        analytics().track(MainScreenAction.ActionAddNumber)
        viewModelScope.launch {
            // Zero or several active or locked numbers give null, so trial mode falls back to 1.
            val userNumber = contactsRepository
                .fetchItems()
                .filter { it.status == ExpiryState.ACTIVE || it.status == ExpiryState.LOCKED }
                .singleOrNull()
            // 2 only when the single usable number is in tariff group 1
            val trialMode = if (userNumber?.tariffGroup == 1) 2 else 1
            if (isFreeNumber) {
                analytics().track(NullNumberEvent.NullNumberTap("home"))
            }
            // A free number wins over the pro icon when both flags are set; with neither flag set,
            // the tap counts as a new number.
            val referer = when {
                isFreeNumber -> SubscriptionSource.FREE_NUMBER
                isProIcon -> SubscriptionSource.PRO_ICON
                else -> SubscriptionSource.NEW_NUMBER
            }
            val bundle = bundleOf("DynamicSubscriptionArgs" to DynamicSubscriptionArgs(referer, ScreenKind.NEW_NUMBER, trialMode))
            navigate(NavEvent.NavigateTo(R.id.action_global_to_snDynamicSubscriptionFragment, bundle))
        }
    }
}
