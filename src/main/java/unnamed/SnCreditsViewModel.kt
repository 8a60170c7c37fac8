/*
 * View model for a credits offer, built on the shared subscription view model. It starts with
 * loading set to true and runs a delayed action when created. openCredits opens the get-credits
 * screen with the same source. On back it navigates away and then refreshes user data.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.subscription.ui.credits.CreditsArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SnCreditsViewModel(
    val args: CreditsArgs,
    subscriptionInteractor: SubscriptionInteractor,
    resourceProvider: ResourceProvider,
    connectionManager: ConnectionManager,
    doNotDisturbDataSource: UserDataInteractor,
    premiumStatusSource: PremiumStatusSource,
    private val repository: EventTracker,
    private val userDataInteractor: UserDataInteractor,
    private val navigator: SubscriptionLocalDataSource
) : BaseSubscriptionViewModel(
    subscriptionInteractor,
    resourceProvider,
    connectionManager,
    doNotDisturbDataSource,
    premiumStatusSource,
    repository
) {

    val isLoading = MutableStateFlow(true)

    /**
     * Read-only view of isLoading for the UI; writes go through isLoading.
     */
    val loadingState = isLoading.asStateFlow()

    override var title: String = ""

    init {
        // Launched in viewModelScope, so the delayed action is cancelled if the view model is
        // cleared first.
        viewModelScope.launch {
            delayedActionAfterFiveSeconds(this@SnCreditsViewModel)
        }
    }

    fun openCredits() {
        navigate(
            R.id.action_snCreditsFragment_to_getCreditsFragment,
            bundleOf("CreditsArgs" to CreditsArgs(source = args.source)),
            R.id.snCreditsFragment,
            true
        )
    }

    override fun onBackPressed() {
        navigateBack()

        // The refresh runs in viewModelScope after navigateBack returns and is cancelled if the
        // view model is cleared.
        viewModelScope.launch { userDataInteractor.refresh() }
    }

}
