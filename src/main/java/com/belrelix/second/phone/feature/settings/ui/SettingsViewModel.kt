package com.belrelix.second.phone.feature.settings.ui

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.model.AlertText
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AdInteractor
import unnamed.AppState
import unnamed.BaseViewModel
import unnamed.ConsentController
import unnamed.DependencyLister
import unnamed.GroupList
import unnamed.PagingSource
import unnamed.Router
import unnamed.SettingsAction
import unnamed.SettingsGroup
import unnamed.SettingsInteractor
import unnamed.TransactionRunner
import unnamed.Validator

internal class SettingsViewModel(
    targetNumber: String?,
    dependencyLister: DependencyLister,
    private val navigator: PagingSource,
    private val settingsInteractor: SettingsInteractor,
    private val eventTracker: ConsentController,
    private val resourceProvider: Validator,
    private val preferences: Router,
    private val authManager: AdInteractor,
    private val appConfig: TransactionRunner,
    private val userInfo: AppState,
) : BaseViewModel() {

    private val groupsState = MutableStateFlow<List<SettingsGroup>>(emptyList())
    private val screenState = MutableStateFlow<AlertText>(AlertText.Empty)
    private val autoRenewState = MutableStateFlow(false)
    private val notificationsState = MutableStateFlow(false)
    /**
     * Replay 0 means effects emitted with no active collector are not kept for later subscribers;
     * the huge extra buffer lets emits to live collectors never suspend.
     */
    private val effectChannel = MutableSharedFlow<SettingsAction>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val screenFlow = screenState.asStateFlow()

    val autoRenewFlow = autoRenewState.asStateFlow()

    val notificationsFlow = notificationsState.asStateFlow()

    val effectFlow = effectChannel.asSharedFlow()

    val groupList = GroupList(groupsState)

    override val isBusy: Boolean = false

    /**
     * Read once at construction, so later changes in userInfo are not reflected here.
     */
    val accountId = userInfo.accountId

    init {
        // Deeplink args are pushed only when a target number was passed in.
        viewModelScope.launch {
            targetNumber?.let { numberId ->
                dependencyLister.pushDeeplinkArgs(target = numberId)
            }
        }
    }

    /**
     * Navigation happens immediately; logout runs afterwards in viewModelScope without being
     * awaited.
     */
    override fun onBackPressed() {
        navigateBack()

        viewModelScope.launch { authManager.logout() }
    }

    companion object {
        private fun findItemById(id: String, list: List<SettingsGroup>): SettingsAction? = list
            .flatMap { group -> group.items.toList() }
            .find { it.id.name == id }
    }
}
