package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.navigation.BuySubscriptionResult
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Exposes the number list, banner, loading and purchase-result handling for the user's numbers
 * screen.
 */
class UserNumbersViewModel(
    val router: Cache,
    getNumbersUseCase: Mapper,
    val analytics: Clock,
    val resourceProvider: Validator,
    val numbersRepository: CallRepository,
    val settingsStore: CallLogRepository,
    val mainNumberSource: ContactsRepository,
    val subscriptionRouter: MessageRepository,
    val preferences: PhoneAuthRepository,
    val analyticsTracker: AnalyticsTracker2,
    val subscriptionsManager: BillingManager,
    val remoteConfig: RemoteConfig,
    val onboardingController: AppLogger2,
    val dataSource: SubscriptionLocalDataSource,
    val dialogRouter: VerificationDialogNavigation,
    val navigator: Router,
    val eventBus: NavigationActions
) : BaseViewModel() {

    var selectedSubscriptionId: Long? = null

    /**
     * Writable flag kept alongside the read-only view below, which is what observers should
     * collect.
     */
    val isNumberChanging: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val numberChangingState: StateFlow<Boolean> = isNumberChanging.asStateFlow()

    val subscriptionState: Flow<Boolean> = onboardingController.observeSubscription()

    /**
     * Eager sharing starts collecting when the view model is created, so the value is false only
     * until the first upstream emission.
     */
    val hasNumbers: StateFlow<Boolean> =
        HasNumbersFlow(numbersRepository.observeNumbers(), this)
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val hasActiveNumber: StateFlow<Boolean> =
        HasActiveNumberFlow(numbersRepository.observeNumbers(), this)
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val numberItems: StateFlow<List<BaseItem>> =
        NumberItemsFlow(numbersRepository.observeNumbers(), this)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val inAppBanner: StateFlow<BannerType> =
        subscriptionsManager.observeInAppBanner()
            .stateIn(viewModelScope, SharingStarted.Eagerly, BannerType.None)

    val isLoading: StateFlow<Boolean> =
        numbersRepository.observeLoading()
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped, not
     * queued.
     */
    val eventChannel = MutableSharedFlow<UserNumbersEvent>()
    val events: SharedFlow<UserNumbersEvent> = eventChannel.asSharedFlow()

    fun closeInAppBanner(bannerType: BannerType) {
        // Tracked before launching, so the close is recorded even if the coroutine never runs.
        analyticsTracker.trackInAppBannerClosed(bannerType, "mynumbers")
        viewModelScope.launch {
            viewModelScope.launch {
                // Banner types not listed here only get the analytics call.
                when (bannerType) {
                    is BannerType.Profile,
                    is BannerType.ProfileSync -> {
                        preferences.syncProfile()
                    }

                    BannerType.Backup -> {
                        preferences.loadBackup()
                    }

                    BannerType.History -> {
                        preferences.fetchHistory()
                    }

                    BannerType.Sound -> {
                        preferences.setSoundEnabled(true)
                    }

                    BannerType.AutoSync -> {
                        preferences.setAutoSyncEnabled(true)
                    }

                    BannerType.Notifications -> {
                        preferences.setNotificationsEnabled(true)
                    }

                    BannerType.Vibration -> {
                        preferences.setVibrationEnabled(true)
                    }

                    else -> {}
                }
            }
        }
    }

    fun onSubscriptionResult(result: BuySubscriptionResult) {
        // A result without a purchase does nothing: no config update and no navigation.
        if (result.isSubscriptionPurchased) {
            remoteConfig.onSubscriptionPurchased()

            // The new-number flow receives the purchase type and tariff group from the result.
            val clazz = NumberPurposeFragment.createArgs(
                entryPoint = EntryPoint.NUMBER_LIST,
                purpose = result.type,
                groupId = result.tariffGroupId
            )
            navigate(
                NavigationCommand.NavigateTo(
                    R.id.action_global_to_new_number_selection,
                    clazz,
                    null,
                    false
                )
            )
        }
    }
}
