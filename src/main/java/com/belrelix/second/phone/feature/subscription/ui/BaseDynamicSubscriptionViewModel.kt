/*
 * Drives a subscription screen: it picks one of three strategies from the launch mode and loads
 * the tariff group once through that strategy. It keeps a loading flag in step with both that load
 * and the billing connection state. The strategy decides where the tariff group comes from and
 * which current subscription a subclass will see. launchPurchaseFlow checks the tariff group, the
 * network and the billing connection in that order before it tracks the purchase and loads the
 * product. Subclasses supply the name reported to the tracker, and the strategies report a
 * PurchaseResult through a fragment result.
 */
package com.belrelix.second.phone.feature.subscription.ui

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import unnamed.BillingProductInfoRepository
import unnamed.DynamicSubscriptionRepository
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs
import unnamed.NoInternetException
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.UserDataInteractor
import unnamed.PurchaseResult
import unnamed.TariffGroup
import unnamed.AppUrlsProvider
import unnamed.UserProfileRepository
import unnamed.SubscriptionEventTracker
import unnamed.BillingConnectionManager
import unnamed.NetworkStateManager
import unnamed.BillingConnectionState
import unnamed.CurrentSubscription
import unnamed.ProductResult
import com.belrelix.second.phone.core.ui.FragmentResultKey
import unnamed.ProductUnavailableMessage
import unnamed.PurchaseErrorMessage
import timber.log.Timber

internal abstract class BaseDynamicSubscriptionViewModel(
    protected val userDataInteractor: UserDataInteractor,
    protected val appUrlsProvider: AppUrlsProvider,
    protected val userProfileRepository: UserProfileRepository,
    protected val billingConnectionManager: BillingConnectionManager,
    protected val networkStateManager: NetworkStateManager,
    protected val billingProductInfoRepository: BillingProductInfoRepository,
    private val dynamicSubscriptionRepository: DynamicSubscriptionRepository,
    protected val args: DynamicSubscriptionArgs,
    protected val subscriptionEventTracker: SubscriptionEventTracker
) : BaseViewModel() {

    // The strategy is chosen by the position of the launch mode in its enum
    protected val strategy = when (args.mode.ordinal) {
        0 -> DefaultSubscriptionStrategy()
        1 -> InAppDynamicSubscriptionStrategy()
        // Only the locked strategy gets args.number; any ordinal above 2 throws while the view
        // model is being built.
        2 -> LockedDynamicSubscriptionStrategy(args.number)
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Starts true, so the screen counts as loading until a tariff group is loaded and billing is
     * connected.
     */
    private val mutableLoading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    /**
     * Emits once and then holds that value; null means not loaded yet. It must be declared after
     * strategy, because Eagerly starts collecting at once and calls strategy.getTariffGroup().
     */
    val currentTariffGroup = flow { emit(strategy.getTariffGroup()) }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null
    )

    abstract fun getTariffGroupName(): String

    init {
        viewModelScope.launch {
            // Waits for the first non-null group.
            currentTariffGroup.filterNotNull().first()
            // Clears loading only if billing is already connected. The connection collector below
            // may have run while the group was still null, and without a later state change
            // nothing else would clear the flag.
            mutableLoading.value = billingConnectionManager.connectionState().value !is BillingConnectionState.Connected
        }
        billingConnectionManager.connectionState()
            .map { it is BillingConnectionState.Connected }
            .onEach { isConnected -> mutableLoading.value = !isConnected || currentTariffGroup.value == null }
            .launchIn(viewModelScope)
    }

    override fun onBackPressed() {
        // Back press reports a result with isClosed false and the current group number, if any.
        strategy.sendPurchaseRequest(false)
    }

    suspend fun launchPurchaseFlow(tariffGroupName: String?) {
        // On a StateFlow, first() returns the current value at once, so a group that is still
        // loading counts as unavailable.
        val tariffGroup = currentTariffGroup.first()
        if (tariffGroup == null || tariffGroupName == null) {
            showMessage(ProductUnavailableMessage)
            return
        }

        // Each failed check shows its own message and stops, so no tracking or product load
        // happens.
        if (!networkStateManager.isConnected()) {
            showError(NoInternetException(null))
            return
        }

        val connectionState = billingConnectionManager.connectionState().value
        if (connectionState !is BillingConnectionState.Connected) {
            showMessage(PurchaseErrorMessage)
            return
        }

        // Tracks the purchase with the subclass's name and the requested product id; this happens
        // before the product load and whatever its result.
        subscriptionEventTracker.trackPurchase(
            tariffGroup = getTariffGroupName(),
            productId = tariffGroupName
        )

        val productResult = billingProductInfoRepository.loadProduct(tariffGroupName)
        // Only FAILURE gives feedback here; any other result shows nothing from this method.
        if (productResult == ProductResult.FAILURE) {
            showMessage(ProductUnavailableMessage)
        }
    }

    /**
     * Each strategy decides where the tariff group comes from, which current subscription applies,
     * and how the purchase result is reported.
     */
    protected interface SubscriptionStrategy {
        fun sendPurchaseRequest(isAppClosed: Boolean)
        suspend fun getCurrentSubscription(): CurrentSubscription
        suspend fun getTariffGroup(): TariffGroup?
    }

    private inner class DefaultSubscriptionStrategy : SubscriptionStrategy {
        override fun sendPurchaseRequest(isAppClosed: Boolean) {
            val result = PurchaseResult(
                source = args.mode,
                isClosed = isAppClosed,
                tariffGroupNumber = currentTariffGroup.value?.number
            )
            sendFragmentResult(FragmentResultKey, result)
        }

        override suspend fun getCurrentSubscription(): CurrentSubscription {
            // Resets the repository and reports no subscription, whatever the tariff group is.
            dynamicSubscriptionRepository.reset()
            return CurrentSubscription.NoSubscription
        }

        override suspend fun getTariffGroup(): TariffGroup? {
            return userProfileRepository.getTariffGroup()
        }
    }

    private inner class InAppDynamicSubscriptionStrategy : SubscriptionStrategy {
        override fun sendPurchaseRequest(isAppClosed: Boolean) {
            val result = PurchaseResult(
                source = args.mode,
                isClosed = isAppClosed,
                tariffGroupNumber = currentTariffGroup.value?.number
            )
            sendFragmentResult(FragmentResultKey, result)
        }

        override suspend fun getCurrentSubscription(): CurrentSubscription {
            // Suspends until a group is loaded; if the group stays null, this never returns.
            val tariffGroup = currentTariffGroup.filterNotNull().first()
            return dynamicSubscriptionRepository.getCurrentSubscription(tariffGroup)
        }

        override suspend fun getTariffGroup(): TariffGroup? {
            return userProfileRepository.getTariffGroup()
        }
    }

    private inner class LockedDynamicSubscriptionStrategy(private val number: Int?) : SubscriptionStrategy {
        override fun sendPurchaseRequest(isAppClosed: Boolean) {
            val result = PurchaseResult(
                source = args.mode,
                isClosed = isAppClosed,
                tariffGroupNumber = currentTariffGroup.value?.number
            )
            sendFragmentResult(FragmentResultKey, result)
        }

        override suspend fun getCurrentSubscription(): CurrentSubscription {
            val tariffGroup = currentTariffGroup.filterNotNull().first()
            return dynamicSubscriptionRepository.getLockedSubscription(tariffGroup)
        }

        override suspend fun getTariffGroup(): TariffGroup {
            // Never returns null: a null number, or one that matches no entry of TariffGroup.all,
            // falls back to NONE.
            val tariffGroup = if (number != null) {
                TariffGroup.all.find { it.number == number } ?: TariffGroup.NONE
            } else {
                TariffGroup.NONE
            }
            Timber.tag("SUBSCRIPTION_TARIFF_GROUP").d("Locked number tariff group: ${tariffGroup.number}")
            return tariffGroup
        }
    }
}
