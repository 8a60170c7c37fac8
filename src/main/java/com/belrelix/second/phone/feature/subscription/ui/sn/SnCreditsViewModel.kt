package com.belrelix.second.phone.feature.subscription.ui.sn

import unnamed.BillingConnectionManager
import unnamed.NetworkStateManager
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.subscription.ui.tariffs.BaseCreditsViewModel
import unnamed.CreditsInteractor
import unnamed.BillingProductsRepository
import com.belrelix.second.phone.feature.subscription.ui.credits.CreditsArgs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.UserDataInteractor
import unnamed.SubscriptionEventTracker

internal class SnCreditsViewModel(
    private val creditsArgs: CreditsArgs,
    creditsInteractor: CreditsInteractor,
    billingProductsRepository: BillingProductsRepository,
    networkStateManager: NetworkStateManager,
    userDataInteractor: UserDataInteractor,
    billingConnectionManager: BillingConnectionManager,
    private val tracker: SubscriptionEventTracker
) : BaseCreditsViewModel(
    creditsInteractor,
    billingProductsRepository,
    networkStateManager,
    userDataInteractor,
    billingConnectionManager,
    tracker
) {

    /**
     * Starts true; onBannerShown clears it. The timed move below checks it only once, when the
     * delay ends.
     */
    private val mutableVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val visible: StateFlow<Boolean> = mutableVisible.asStateFlow()

    override var sourceScreenId: String = ""

    init {
        // Moves on to the credits screen after a delay if this screen is still visible
        viewModelScope.launch {
            // 5000 ms. The wait is cancelled with viewModelScope when the ViewModel is cleared, so
            // no navigation fires after that.
            delay(5000)
            if (mutableVisible.value) openCredits()
        }
    }

    /** The banner is on screen: the screen stays on it instead of moving to the credits screen. */
    fun onBannerShown() {
        mutableVisible.value = false
    }

    /**
     * Only the source is carried into the new args. The bundle key has to match the one the
     * destination reads.
     */
    fun openCredits() {
        val options = bundleOf(
            "CreditsArgs" to CreditsArgs(creditsArgs.source)
        )
        navigate(
            R.id.action_snCreditsFragment_to_getCreditsFragment,
            options,
            R.id.snCreditsFragment,
            true
        )
    }
}
