/*
 * Turns each call reported by the calls interactor into a Unit event that a dialog can collect,
 * and exposes the injected factory as a plain NavigationFactory. The init block collects the calls
 * on viewModelScope and pushes one event per emission into eventFlow, which stateFlow re-shares
 * eagerly with no replay.
 */
package com.belrelix.second.phone.core.ui.dialog.credits

import androidx.lifecycle.viewModelScope

import calls.CallsInteractor

import com.belrelix.second.phone.core.ui.base.BaseViewModel

import credits.NavigationToCreditsFactory

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

import navigation.NavigationFactory

class CreditsDialogViewModel(
    callsInteractor: CallsInteractor,
    navigationToCreditsFactory: NavigationToCreditsFactory,
) : BaseViewModel() {

    val navigationToCreditsFactory: NavigationFactory = navigationToCreditsFactory

    /**
     * No replay, with a one-slot buffer that suspends emit when full; the eager shareIn subscribes
     * at once, so events are not dropped for lack of a collector.
     */
    val eventFlow = MutableSharedFlow<Unit>(0, 1, BufferOverflow.SUSPEND)
    @JvmField
    val stateFlow = eventFlow
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            replay = 0,
        )

    init {
        callsInteractor
            .observeCalls()
            .onEach {
                eventFlow.emit(Unit)
            }
            .launchIn(viewModelScope)
    }
}
