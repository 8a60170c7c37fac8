package com.belrelix.second.phone.feature.subscription.ui.sn

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.subscription.ui.BaseDynamicSubscriptionViewModel
import h9.BillingProductInfoRepository
import h9.DynamicSubscriptionRepository
import i9.DynamicSubscriptionArgs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.f0_2
import kotlinx.coroutines.launch
import m4.UserDataInteractor
import o9.TariffGroupFlow
import q4.AppUrlsProvider
import r4.UserProfileRepository
import r9.SubscriptionEventTracker
import a5.BillingConnectionManager
import a5.NetworkStateManager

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
     * Reads screenId at call time, so it reports whatever value was set last.
     */
    override fun getSourceScreen(): String = screenId

    /**
     * Assigned in this subclass's initializer, so it is still unset while the base class
     * constructor runs. The base must not read it then.
     */
    override val tariffGroupFlow = TariffGroupFlow(f0_2(currentTariffGroup), this)

    private val mutableVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val visible: StateFlow<Boolean> = mutableVisible.asStateFlow()

    var screenId: String = ""

    init {
        // viewModelScope dispatches immediately on the main thread, so collection may start before
        // the constructor returns. Keep this block after the properties it could read.
        viewModelScope.launch {
            collectDynamicTariff(this@SnDynamicSubscriptionViewModel)
        }
    }

    /**
     * Copies only source, type and isTrial into fresh args for the full subscription screen.
     */
    fun openDynamicSubscription() {
        val options = bundleOf(
            "DynamicSubscriptionArgs" to DynamicSubscriptionArgs(
                source = dynamicArgs.source,
                type = dynamicArgs.type,
                isTrial = dynamicArgs.isTrial
            )
        )
        navigate(
            R.id.action_snDynamicSubscriptionFragment_to_dynamicSubscriptionFragment,
            options,
            R.id.snDynamicSubscriptionFragment,
            true
        )
    }
}
