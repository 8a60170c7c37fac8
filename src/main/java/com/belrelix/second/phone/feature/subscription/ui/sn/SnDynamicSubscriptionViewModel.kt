/*
 * Drives the sn dynamic subscription screen on top of BaseDynamicSubscriptionViewModel. It
 * supplies a tariff group flow built from currentTariffGroup and starts collecting dynamic tariffs
 * when the view model is created. It also offers one navigation to the dynamic subscription screen
 * that carries the same source, type and trial flag it was given.
 */
package com.belrelix.second.phone.feature.subscription.ui.sn

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.subscription.ui.BaseDynamicSubscriptionViewModel
import unnamed.BillingProductInfoRepository
import unnamed.DynamicSubscriptionRepository
import com.belrelix.second.phone.feature.subscription.ui.DynamicSubscriptionArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.f0_2
import kotlinx.coroutines.launch
import unnamed.UserDataInteractor
import unnamed.TariffGroupFlow
import unnamed.AppUrlsProvider
import unnamed.UserProfileRepository
import unnamed.SubscriptionEventTracker
import unnamed.BillingConnectionManager
import unnamed.NetworkStateManager

internal class SnDynamicSubscriptionViewModel(
    userDataInteractor: UserDataInteractor,
    appUrlsProvider: AppUrlsProvider,
    userProfileRepository: UserProfileRepository,
    billingConnectionManager: BillingConnectionManager,
    networkStateManager: NetworkStateManager,
    billingProductInfoRepository: BillingProductInfoRepository,
    dynamicSubscriptionRepository: DynamicSubscriptionRepository,
    private val dynamicArgs: DynamicSubscriptionArgs,
    private val subscriptionEventTracker: SubscriptionEventTracker
) : BaseDynamicSubscriptionViewModel(
    userDataInteractor,
    appUrlsProvider,
    userProfileRepository,
    billingConnectionManager,
    networkStateManager,
    billingProductInfoRepository,
    dynamicSubscriptionRepository,
    dynamicArgs,
    subscriptionEventTracker
) {

    /**
     * Read at call time, so it returns whatever screenId holds then. That is an empty string until
     * someone sets the public var.
     */
    override fun getSourceScreen(): String = screenId

    /**
     * TariffGroupFlow receives both the f0_2-wrapped currentTariffGroup and this view model.
     */
    override val tariffGroupFlow = TariffGroupFlow(f0_2(currentTariffGroup), this)

    private val mutableVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val visible: StateFlow<Boolean> = mutableVisible.asStateFlow()

    var screenId: String = ""

    init {
        viewModelScope.launch {
            // Init blocks run after the property initializers declared above them, so
            // tariffGroupFlow and screenId are already set here. Because the coroutine runs in
            // viewModelScope, it is cancelled when the view model is cleared.
            collectDynamicTariff(this@SnDynamicSubscriptionViewModel)
        }
    }

    fun openDynamicSubscription() {
        // Builds fresh args by copying only source, type and isTrial from the incoming
        // dynamicArgs.
        val options = bundleOf(
            "DynamicSubscriptionArgs" to DynamicSubscriptionArgs(
                source = dynamicArgs.source,
                type = dynamicArgs.type,
                isTrial = dynamicArgs.isTrial
            )
        )
        // Uses the same call shape as SnCreditsViewModel.openCredits: the action id, the bundle,
        // this screen's fragment id and true.
        navigate(
            R.id.action_snDynamicSubscriptionFragment_to_dynamicSubscriptionFragment,
            options,
            R.id.snDynamicSubscriptionFragment,
            true
        )
    }
}
