/*
 * Holds a microphone permission screen's state as two read-only flows: a view state that starts at
 * Initial and can be switched to Idle, and a nullable permission result. askPermission runs the
 * repository request in viewModelScope and publishes its outcome unless the view state has already
 * been moved to Idle.
 */
package com.belrelix.second.phone.feature.call.ui.permissions

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import unnamed.PermissionsRepository
import unnamed.MicrophonePermissionNavigationFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.PermissionCheck
import unnamed.ViewState

internal class MicrophonePermissionViewModel(
    private val permissionsRepository: PermissionsRepository,
    private val navigationToMicrophonePermissionFactory: MicrophonePermissionNavigationFactory
) : BaseViewModel() {

    private val mutablePermissionState = MutableStateFlow<ViewState>(ViewState.Initial)

    val permissionState = mutablePermissionState.asStateFlow()

    /**
     * Null until a request completes and is published; after that it holds PermissionCheck.Result
     * wrapping the flag the repository returned.
     */
    private val mutablePermissionResult = MutableStateFlow<PermissionCheck?>(null)

    val permissionResult = mutablePermissionResult.asStateFlow()

    fun askPermission() {
        viewModelScope.launch {
            val isEnabled = permissionsRepository.requestPermission()
            // The result is only published while the screen has not been reset to idle
            if (permissionState.value != ViewState.Idle) {
                mutablePermissionResult.update { PermissionCheck.Result(isEnabled) }
            }
        }
    }

    /**
     * A false argument leaves the state unchanged. Nothing here sets Idle back, so once reset
     * every later askPermission result is dropped.
     */
    fun resetPermissionState(reset: Boolean) {
        if (reset) mutablePermissionState.update { ViewState.Idle }
    }
}
