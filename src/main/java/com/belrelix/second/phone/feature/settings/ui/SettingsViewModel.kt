/*
 * Builds and holds the settings screen's state. On creation, a coroutine asks the consent SDK
 * whether privacy options are required. It passes that answer and the support URL to
 * dependencyLister, keeps only SettingsSection entries and turns them into groups. It then shows
 * either all groups or one group's nested groups, each with its own title. The screen reads
 * groups, title, two boolean flags and actions through read-only flows, while back, sign-out and
 * deletion each launch a coroutine in viewModelScope.
 */
package com.belrelix.second.phone.feature.settings.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import unnamed.AppAnalyticsTracker
import unnamed.UserAuthRepository
import unnamed.BaseViewModel
import unnamed.ConsentController
import unnamed.DependencyLister
import unnamed.GroupList
import unnamed.PagingSource
import unnamed.NavEvent
import unnamed.PhoneApi
import unnamed.parseResponse
import unnamed.Repository
import unnamed.SettingsRouter
import unnamed.SettingsSection
import unnamed.SettingsAction
import unnamed.SettingsGroup
import unnamed.SettingsInteractor
import unnamed.AppUrlsProvider
import unnamed.UserDataInteractor
import unnamed.toSettingsGroups

class SettingsViewModel(
    targetNumber: String?,
    dependencyLister: DependencyLister,
    private val navigator: PagingSource,
    val settingsInteractor: SettingsInteractor,
    private val eventTracker: ConsentController,
    private val resourceProvider: Context,
    val preferences: SettingsRouter,
    private val authManager: UserAuthRepository,
    private val appConfig: AppUrlsProvider,
    private val userInfo: Repository,
    // The server's account calls, for deleting the account
    private val accountApi: PhoneApi,
    private val json: Json,
    // The user's data on the device, dropped once signed out
    private val userData: UserDataInteractor,
) : BaseViewModel() {

    private val groupsState = MutableStateFlow<List<SettingsGroup>>(emptyList())
    private val screenState = MutableStateFlow<AlertText>(AlertText.Empty)
    private val autoRenewState = MutableStateFlow(false)
    private val notificationsState = MutableStateFlow(false)
    /**
     * With replay 0, actions emitted while nothing collects are lost and never replayed to a later
     * collector; the Int.MAX_VALUE buffer with DROP_OLDEST lets tryEmit succeed without
     * suspending.
     */
    val effectChannel = MutableSharedFlow<SettingsAction>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val screenFlow = screenState.asStateFlow()

    val autoRenewFlow = autoRenewState.asStateFlow()

    val notificationsFlow = notificationsState.asStateFlow()

    val effectFlow = effectChannel.asSharedFlow()

    val groupList = GroupList(groupsState)

    val isBusy: Boolean = false

    /**
     * Read once at construction from the state's current value, so later changes don't update it;
     * it is null when that value is null.
     */
    val accountId = userInfo.observeState().value?.label

    init {
        // A target opens the blocks of that Contact-us row; without one the whole menu shows.
        viewModelScope.launch {
            val consentStatus = UserMessagingPlatform.getConsentInformation(resourceProvider).privacyOptionsRequirementStatus
            val groups = dependencyLister.list(
                appConfig.buildSupportUrl(),
                consentStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED,
            ).filterIsInstance<SettingsSection>().toSettingsGroups()
            // Compares targetNumber with each item's id name and takes the first group holding a
            // match; a null target or no match leads to the full list with the settings title.
            val target = targetNumber?.let { numberId ->
                groups.firstOrNull { group -> group.items.any { it.id.name == numberId } }
            }
            if (target != null) {
                groupsState.value = target.nested
                screenState.value = AlertText.TextRes(R.string.settings_item_contact_us)
            } else {
                groupsState.value = groups
                screenState.value = AlertText.TextRes(R.string.settings_title)
            }
        }
    }

    /** Where the screen's own events (its view) are posted: the analytics. */
    val uiEvents: AppAnalyticsTracker get() = analytics

    fun onBackPressed() {
        navigateBack()

        // Launched after navigateBack is called; being tied to viewModelScope, the load is
        // cancelled if the ViewModel is cleared.
        viewModelScope.launch { authManager.loadProfile() }
    }

    /** The groups as the list shows them now. */
    val settingsActions = groupsState.asStateFlow()

    val referral = SettingsRouter { NavEvent.NavigateTo(R.id.global_to_referral) }

    /** Signs this session out on the server, then drops the local user. */
    fun signOut() {
        // getSilentModeStatus runs only after loadProfile returns, since both run in order in one
        // coroutine.
        viewModelScope.launch {
            authManager.loadProfile()
            userData.getSilentModeStatus()
        }
    }

    /** Deletes the account on the server, then drops the local user. */
    fun deleteAccount() {
        viewModelScope.launch {
            // userData is touched only after fetchStatus returns, and only when the parsed result
            // reports isSuccess; a failed call or parse goes to showError.
            accountApi.deleteAccount().parseResponse(json)
                .onSuccess { if (it.isSuccess) authManager.fetchStatus().also { userData.getSilentModeStatus() } }
                .onFailure(::showError)
        }
    }

    companion object {
        /**
         * Searches only the items of the given groups, not their nested groups, and returns the
         * first item whose id name equals id, or null.
         */
        fun findItemById(id: String, list: List<SettingsGroup>): SettingsAction? = list
            .flatMap { group -> group.items.toList() }
            .find { it.id.name == id }
    }
}
