/*
 * Renews the subscription from getSubscription(true), then calls subscribeToNumber. Without a
 * subscription, nothing happens.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun NewCallBottomSheetViewModel.renewLockedNumberSubscription() {
    viewModelScope.launch {
        val subscriptionId =
            dialogController.getSubscription(true)?.id ?: return@launch
        subscriptionRepository.renewSubscription(subscriptionId)
        subscribeToNumber { }
    }
}
