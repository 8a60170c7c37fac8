/*
 * Tracks the outcome of a notification permission request. A grant moves the exposed state from
 * Loading to Success. A denial that allows redirection asks the permissions data source to open
 * notification settings instead.
 */
package com.belrelix.second.phone.feature.push.ui

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import permission.PermissionsDataSource
import pushnavigation.NavigationToNotificationsPermissionFactory
import viewstate.ViewState

internal class NotificationPermissionViewModel(
    private val permissionsDataSource: PermissionsDataSource,
    private val navigationToNotificationsPermissionFactory: NavigationToNotificationsPermissionFactory
) : BaseViewModel() {

    private val mutableState = MutableStateFlow<ViewState>(ViewState.Loading)
    val state = mutableState.asStateFlow()

    private val mutableResult = MutableStateFlow<NotificationPermissionResult?>(null)
    val result = mutableResult.asStateFlow()

    private val mutableFlag = MutableStateFlow(false)
    val flag = mutableFlag.asStateFlow()

    /**
     * A denial without redirection matches neither branch, so the state keeps its current value.
     * The settings call runs in a coroutine tied to the view model's scope, so it is cancelled
     * when the view model is cleared.
     */
    fun handlePermissionResult(isGranted: Boolean, isRedirection: Boolean) {
        when {
            isGranted -> {
                mutableState.update { ViewState.Success }
            }

            !isGranted && isRedirection -> viewModelScope.launch {
                permissionsDataSource.openNotificationSettings()
            }
        }
    }
}
