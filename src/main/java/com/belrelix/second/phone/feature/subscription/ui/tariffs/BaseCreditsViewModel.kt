/*
 * Base view model for credit purchase screens that follows a stream of credit events and starts
 * purchases after a series of checks. The init block collects creditsInteractor events for the
 * whole life of the view model and drives the loading flag from them. A Purchased event is tracked
 * with the subclass's screen name, then user data is refreshed, and only a successful refresh
 * clears loading and leaves the screen. buyCredits itself does not touch loading; any change to it
 * comes through the collected events.
 */
package com.belrelix.second.phone.feature.subscription.ui.tariffs

import androidx.lifecycle.viewModelScope
import unnamed.BillingConnectionManager
import unnamed.NetworkStateManager
import unnamed.BillingState
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import unnamed.CreditsEvent
import unnamed.CreditsInteractor
import unnamed.PurchaseResult
import unnamed.BillingProductsRepository
import unnamed.NoConnectionError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.UserDataInteractor
import unnamed.BillingUnavailableMessage
import unnamed.GenericCreditsMessage
import unnamed.SubscriptionEventTracker

abstract class BaseCreditsViewModel(
    private val creditsInteractor: CreditsInteractor,
    private val billingProductsRepository: BillingProductsRepository,
    private val networkStateManager: NetworkStateManager,
    private val userDataInteractor: UserDataInteractor,
    private val billingConnectionManager: BillingConnectionManager,
    private val tracker: SubscriptionEventTracker
) : BaseViewModel() {

    private val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    /**
     * Screen name that the subclass reports with each tracked purchase.
     */
    abstract fun getSourceScreen(): String

    init {
        viewModelScope.launch {
            // Loading is set only by Loading events. Any event other than Loading or Purchased
            // clears it.
            creditsInteractor.creditsEvents().collect { event ->
                when (event) {
                    is CreditsEvent.Loading -> loadingState.value = true
                    is CreditsEvent.Purchased -> {
                        tracker.trackPurchase(getSourceScreen(), event.details)
                        // Loading stays on until the user data refresh succeeds. A failed refresh
                        // changes no state here.
                        userDataInteractor.refreshUserData().fold(
                            onSuccess = {
                                loadingState.value = false
                                goBack()
                            },
                            onFailure = {}
                        )
                    }
                    else -> loadingState.value = false
                }
            }
        }
    }

    fun buyCredits(productId: String?) {
        // The checks run in order and only the first failing one is shown. For example, a null id
        // while offline shows the generic message, not the no-connection error.
        when {
            productId == null -> showMessage(GenericCreditsMessage)
            !networkStateManager.isConnected() -> showError(NoConnectionError(null))
            // Reads the billing state once, at call time. A connection that comes up later does
            // not retry the purchase.
            billingConnectionManager.connectionState().value !is BillingState.Connected ->
                showMessage(BillingUnavailableMessage)
            else -> {
                val result = billingProductsRepository.purchase(productId)
                // Only FAILURE shows a message. Any other result shows nothing here.
                if (result == PurchaseResult.FAILURE) showMessage(GenericCreditsMessage)
            }
        }
    }
}
