/*
 * Holds startup state for the main screen: a flag that becomes true once the premium or billing
 * state is settled, plus two background jobs started in init. isPremiumStateUpdated merges two
 * streams, and whichever emits first flips the flag. One emits true on each non-loading billing
 * state; the other is one-shot, optionally waits and refreshes, then emits true. The init block
 * forwards distinct combined permission changes to PermissionsCollector and signs the user out
 * whenever the login flow reports false. All of this work runs in viewModelScope.
 */
package com.belrelix.second.phone.secondphone.view.activity

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import fa.MainFirstLaunchRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import m4.SignOutInteractor
import m4.UserDataInteractor
import o4.BillingState
import oo.Logger
import pa.CombinedPermissionsFlow
import pa.PermissionsCollector
import r4.ConfigRepository
import r4.ContactsRepository
import r4.PermissionsRepository
import r4.PremiumStateRepository
import r4.TokenRepository
import r4.UserAuthRepository

class MainActivityStartViewModel(
    private val premiumStateRepository: PremiumStateRepository,
    private val mainFirstLaunchRepository: MainFirstLaunchRepository,

    private val userAuthRepository: UserAuthRepository,
    private val userDataInteractor: UserDataInteractor,

    private val tokenRepository: TokenRepository,
    private val contactsRepository: ContactsRepository,
    private val permissionsRepository: PermissionsRepository,

    private val signOutInteractor: SignOutInteractor,
    private val configRepository: ConfigRepository
) : BaseViewModel() {

    /**
     * Started eagerly with an initial value of false, so collectors see false until the first
     * true; after that it stays true, because both sources only ever emit true.
     */
    val isPremiumStateUpdated: StateFlow<Boolean> = merge(
        MappedBooleanFlow(BillingStateFlow(premiumStateRepository.billingState())),
        flow {
            val isBillingInitWaitingEnabled = mainFirstLaunchRepository.isBillingInitWaitingEnabled()
            Logger.log("isBillingInitWaitingEnabled: $isBillingInitWaitingEnabled")
            if (isBillingInitWaitingEnabled) {
                // When waiting is enabled, the fallback emits after 5000 ms plus the time the
                // refresh takes; when it is disabled, true is emitted at once without waiting for
                // billing.
                delay(5000)
                premiumStateRepository.refresh()
            }
            emit(true)
        }
    )
        .stateIn(viewModelScope, started = SharingStarted.Eagerly, initialValue = false)

    init {
        CombinedPermissionsFlow(
            arrayOf(
                permissionsRepository.readContactsPermission(),
                permissionsRepository.callLogPermission(),
                permissionsRepository.phonePermission()
            )
        )
            .distinctUntilChanged()
            .onEach(PermissionsCollector(this))
            .launchIn(viewModelScope)

        // Acts on every emission, including the first, so a user who is logged out at start is
        // signed out right away.
        userAuthRepository.isLoggedIn()
            .onEach {
                if (!it) {
                    signOutInteractor.signOut()
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Ignores the billing value itself and emits true for each state that the wrapped flow passes
     * on.
     */
    private class MappedBooleanFlow(
        private val flow: BillingStateFlow
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect { collector.emit(true) }
        }
    }

    private class BillingStateFlow(
        private val flow: Flow<BillingState>
    ) : Flow<BillingState> {
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<BillingState>) {
            flow.collect {
                // Loading states are skipped, so only settled billing states mark the premium
                // state as updated.
                if (it !is BillingState.Loading) {
                    collector.emit(it)
                }
            }
        }
    }
}
