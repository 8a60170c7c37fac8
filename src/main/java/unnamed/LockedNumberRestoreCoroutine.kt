package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.subscription.ui.sn.SnDynamicSubscriptionFragment
import kotlinx.coroutines.flow.first

/**
 * Looks up the number with [lockedNumberId] and, if it is found,
 * navigates to the dynamic subscription flow for it.
 */
internal suspend fun UserNumbersViewModel.restoreLockedNumber(lockedNumberId: Long) {
    // first() reads a single snapshot, so later changes to the number list never trigger this
    // navigation again.
    val currentNumbers = numbersRepository.observeNumbers().first()
    // A null list or an unmatched id returns early, leaving the selection and navigation
    // unchanged.
    val targetNumber = currentNumbers?.firstOrNull { it.id == lockedNumberId } ?: return

    selectedSubscriptionId = targetNumber.id

    val bundle = SnDynamicSubscriptionFragment.createArguments(
        source = SubscriptionSource.NUMBER_LIST,
        screenKind = ScreenKind.LOCKED_NUMBER,
        numberIndex = targetNumber.index
    )
    navigate(NavEvent.NavigateTo(R.id.action_global_to_snDynamicSubscriptionFragment, bundle, null, false))
}

/* The numbers and the paywall's arguments under the names the body above takes them by. */
private fun Repository.observeNumbers() = observeItemsA()
private val SubscriptionModel.index: Int get() = tariffGroup
private fun SnDynamicSubscriptionFragment.Companion.createArguments(source: SubscriptionSource, screenKind: ScreenKind, numberIndex: Int?) =
    SnDynamicSubscriptionFragment.createArguments(source, screenKind, numberIndex)
