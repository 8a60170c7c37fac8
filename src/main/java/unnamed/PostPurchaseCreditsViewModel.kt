/*
 * View model that watches purchase events. Each time an event is true, it claims the purchased
 * credits from the repository. Success publishes a credits status to a shared flow, and failure
 * shows the error.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PostPurchaseCreditsViewModel(
    private val creditsRepository: TariffGroupRepository,
    private val billingManager: ContactsTabHost
) : BaseViewModel() {

    private val _state = MutableStateFlow(false)
    private val _credits = MutableSharedFlow<CreditsStatus>()

    init {
        // launchIn starts its own job in viewModelScope, so collection stops when the view model
        // is cleared, and the outer launch ends at once.
        viewModelScope.launch {
            billingManager.observePurchases()
                .onEach { if (it) claimPurchasedCredits() }
                .launchIn(viewModelScope)
        }
    }

    private fun claimPurchasedCredits() {
        // Each true event starts its own coroutine, so two claims can run at the same time.
        viewModelScope.launch {
            creditsRepository.claimPurchasedCredits()
                .on(::onCreditsSuccess, ::onCreditsError)
        }
    }

    private suspend fun onCreditsSuccess(credits: CreditsStatus?) {
        _state.value = false
        // A null status is published as UNKNOWN. The shared flow has no replay, so a value emitted
        // while nothing collects is lost.
        _credits.emit(credits ?: CreditsStatus.UNKNOWN)
    }

    private fun onCreditsError(resource: Throwable) {
        _state.value = false
        showError(resource)
    }
}
