/*
 * Loads the current subscription once through the base strategy. It merges that subscription with
 * the purchase and retry flags and the billing product connection flow into combinedState.
 * combinedState is recomputed whenever any input emits, and it stays null until the subscription
 * is known. retryPurchase sends the purchase request again and tracks the retry.
 */
package com.belrelix.second.phone.feature.subscription.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.UserDataInteractor
import unnamed.AppUrlsProvider
import unnamed.UserProfileRepository
import unnamed.SubscriptionEventTracker
import unnamed.BillingConnectionManager
import unnamed.NetworkStateManager
import unnamed.BillingProductInfoRepository
import unnamed.DynamicSubscriptionRepository
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs
import timber.log.Timber

internal class DynamicSubscriptionViewModel(
    userDataInteractor: UserDataInteractor,
    appUrlsProvider: AppUrlsProvider,
    userProfileRepository: UserProfileRepository,
    billingConnectionManager: BillingConnectionManager,
    networkStateManager: NetworkStateManager,
    billingProductInfoRepository: BillingProductInfoRepository,
    dynamicSubscriptionRepository: DynamicSubscriptionRepository,
    args: DynamicSubscriptionArgs,
    subscriptionEventTracker: SubscriptionEventTracker
) : BaseDynamicSubscriptionViewModel(
    userDataInteractor,
    appUrlsProvider,
    userProfileRepository,
    billingConnectionManager,
    networkStateManager,
    billingProductInfoRepository,
    dynamicSubscriptionRepository,
    args,
    subscriptionEventTracker
) {

    /**
     * This runs after the base init, and for the in-app and locked strategies it suspends until
     * the tariff group is loaded.
     */
    private val subscriptionState = flow { emit(strategy.getCurrentSubscription()) }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null
    )

    /**
     * Both flags start false and feed combinedState.
     */
    private val purchaseSubscriptionFlag = MutableStateFlow(false)
    private val retryFlag = MutableStateFlow(false)
    /**
     * combine emits only after every source has emitted once, so the null filter keeps the state
     * null until a subscription is loaded.
     */
    val combinedState = combine(
        subscriptionState.filterNotNull(),
        purchaseSubscriptionFlag,
        retryFlag,
        billingProductInfoRepository.connectionFlow()
    ) { state, isPurchase, isRetry, connectionState ->
        combinedSubscriptionState(state, isPurchase, isRetry, connectionState)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null
    )

    init {
        viewModelScope.launch {
            val subscription = subscriptionState.filterNotNull().first()
            Timber.d("Current subscription: ${subscription.name()}")
        }
    }

    /**
     * Throws if it is called before subscriptionState is loaded; launchPurchaseFlow and
     * retryPurchase both reach it.
     */
    override fun getTariffGroupName(): String = requireNotNull(subscriptionState.value).name()

    fun retryPurchase() {
        strategy.sendPurchaseRequest(false)
        // Runs after the request is sent, so the request still goes out even if the name lookup
        // throws.
        subscriptionEventTracker.trackRetry(getTariffGroupName())
    }
}
