/*
 * Builds the recents list for a calls tab and handles taps on it. Changes to the active number or
 * to call records trigger the subclass's findContact, and its calls are joined with contacts and a
 * premium flag into list items with optional banners. The list and an in-app banner are exposed as
 * state flows, and one-off navigation goes out through a shared event flow. A tapped call is
 * stored in selectedItem, checked against the number's state and then either dialled or opened as
 * a chat after a sync; recall replays that tap.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.HasActiveNumberAlertMessage
import com.belrelix.second.phone.core.ui.model.HasLockedNumberAlertMessage
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.core.ui.model.NumbersLimitAlertMessageUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

abstract class CallsTabViewModel(
    private val repository: Repository,
    private val syncer: DataSyncer,
    private val numberValidator: NumberValidator,
    private val actions: PhoneAuthRepository,
    private val analytics: AnalyticsTracker2,
    private val settings: AppSettings,
    private val numberLookup: PhoneNumberFormatter,
    contactResolver: NameLookup,
    private val premiumChecker: SuspendDataSource,
    private val prefs: RemoteConfigRepository,
    private val router: SubscriptionLocalDataSource,
    private val networkState: BannerInteractor,
    private val analyticsLogger: AppLogger2,
    private val nameFormatter: ContactNameFormatter,
    private val dialogs: NumberStateFlow,
    private val cache: Cache,
) : BaseViewModel() {

    /**
     * The call-records value is ignored and only forces a recompute. When there is no active
     * number the result is null, so uiState also stays null.
     */
    private val recentCalls: Flow<List<UserCall>?> = combine(
        dialogs.observeActiveNumber(),
        prefs.observeCallRecords()
    ) { number, _ ->
        number?.let { findContact(it.phoneNumber) }
    }

    /**
     * Starts on its first collector and keeps running for the life of viewModelScope. It is null
     * until the first combined emission, or when there is no active number.
     */
    val uiState: StateFlow<List<CallListItem>?> = combine(
        recentCalls,
        numberValidator.observeContacts(),
        dialogs.observePremium()
    ) { calls, contacts, isPremium ->
        calls?.let { buildCallItems(it, contacts, isPremium) }
    }.flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val callsPager = CallsPagerFlow(uiState, this)

    /**
     * There is no replay or extra buffer, so an event emitted while nothing collects is dropped.
     */
    private val events = MutableSharedFlow<CallsEvent>()

    val eventsFlow: SharedFlow<CallsEvent> = events.asSharedFlow()

    val connectionState: StateFlow<InAppBanner> = numberLookup.observeBanner()
        .stateIn(viewModelScope, SharingStarted.Lazily, InAppBanner.None)

    /**
     * Holds the last tapped call so that recall can repeat the tap.
     */
    private var selectedItem: CallListItem? = null

    private suspend fun buildCallItems(
        calls: List<UserCall>,
        contacts: List<FullContactInfo>,
        isPremium: Boolean
    ): ArrayList<CallListItem> {

        // Every phone number of every contact becomes a key. If two contacts share a number, the
        // one that comes later in the list wins.
        val contactsById = LinkedHashMap<String, FullContactInfo>().apply {
            contacts.forEach { contact ->
                contact.phoneNumbers.forEach { number ->
                    put(number, contact)
                }
            }
        }

        // Makes one CallItem per call and keeps the call order. findContact is awaited once for
        // each call.
        val uiItems = calls.mapTo(ArrayList<CallListItem>()) { call ->
            val resolvedContactInfo = premiumChecker.findContact(call.contactPhoneNumber)
            // Tries a direct match on the call's number first, then falls back to the id of the
            // contact resolved by premiumChecker.
            val contact = contactsById[call.contactPhoneNumber] ?: contactsById[resolvedContactInfo?.id]
            val displayName = settings.getName(
                phoneNumber = call.contactPhoneNumber,
                firstName = contact?.firstName,
                lastName = contact?.lastName
            )

            // Uses the contact's photo path when there is one. Otherwise it shows the default user
            // icon.
            val profileImage = contact?.photoPath?.let { path ->
                ImageUi.ImagePath(path)
            } ?: ImageUi.ImageRes(R.drawable.ic_user_circle)
            
            CallListItem.CallItem(
                callId = call.id,
                profileImage = profileImage,
                contactName = displayName.toTextUi(),
                callType = when (call.type) {
                    UserCallType.INCOMING -> CallType.INCOMING
                    UserCallType.OUTGOING -> CallType.OUTGOING
                    UserCallType.MISSED -> CallType.MISSED
                },
                callTime = formatDate(call.date)
            )
        }
        // Banners are inserted after the first two calls
        if (router.freeNumberOffer().isOfferActive() && !isPremium) {
            // Inserts at index min(size, 2). With 5 calls the banner lands at index 2, with 1 call
            // at index 1 and with none at index 0. If both banners apply, the ad banner is
            // inserted later at the same index and ends up before the free-number banner.
            uiItems.add(minOf(uiItems.size, 2), CallListItem.FreeNumberBanner)
        }
        // Ads need the ads config to be enabled and an ad to be ready. Premium users see them only
        // when isAdBannerEnabled is true.
        if (router.adsConfig().isAdsEnabled() && (!isPremium || analyticsLogger.isAdBannerEnabled())
            && router.isAdReady()
        ) {
            uiItems.add(minOf(uiItems.size, 2), CallListItem.AdBanner)
        }

        return uiItems
    }

    private suspend fun processNumberAction(
        phoneNumber: String,
        actionSource: String,
        onSuccess: suspend () -> Unit
    ) {
        // onSuccess runs only when validation passes. A failed validation ends the action
        // silently.
        if (!syncer.validate(phoneNumber, actionSource, false)) {
            return
        }
        onSuccess()
    }
    
    private suspend fun handleLookupResult(
        resultAction: suspend (String) -> Unit,
    ) {
        // Every paywall opened from here is tagged with the recents source.
        val source = PaywallSource.RECENTS
        when (val result = analyticsLogger.getNumberState()) {
            is NumberState.Empty -> events.emit(
                CallsEvent.OpenPaywall(PaywallParams(source, PaywallReason.NEW_NUMBER, null))
            )

            is NumberState.Locked -> events.emit(
                CallsEvent.OpenPaywall(PaywallParams(source, PaywallReason.LOCKED_NUMBER, result.count))
            )

            is NumberState.Expired -> {
                // For an expired state, the limit alert shows when numbers remain. With no numbers
                // left it opens the new-number paywall instead.
                if (result.numbers.isNotEmpty()) {
                    navigate(NavEvent.ShowAlertMessage(NumbersLimitAlertMessageUi))
                } else {
                    events.emit(CallsEvent.OpenPaywall(PaywallParams(source, PaywallReason.NEW_NUMBER, null)))
                }
            }

            is NumberState.FreeNumber -> {
                // Only the FreeNumber and Subscribed states continue the action, and each passes
                // on its own phone number.
                resultAction(result.number.phoneNumber)
            }

            is NumberState.Subscribed -> {
                resultAction(result.number.phoneNumber)
            }
        }
    }

    /**
     * Subclasses supply the calls for the active number's phone number. Returning null keeps the
     * list empty-state null.
     */
    abstract suspend fun findContact(phoneNumber: String): List<UserCall>?

    fun launchCoroutine(update: suspend () -> Unit) {
        // This is fire-and-forget and is cancelled when viewModelScope is cleared.
        viewModelScope.launch { update() }
    }

    fun closeInAppBanner(banner: InAppBanner) {
        // Every close is logged. Only the listed banner types also persist a closed flag, and the
        // rest do nothing further.
        nameFormatter.logBannerClosed(banner, "calls")
        viewModelScope.launch {
            viewModelScope.launch {
                when (banner) {
                    is InAppBanner.Premium, is InAppBanner.PremiumDiscount -> analyticsLogger.markPremiumBannerClosed()
                    InAppBanner.RateApp -> analyticsLogger.markRateBannerClosed()
                    InAppBanner.ShareApp -> analyticsLogger.markShareBannerClosed()
                    InAppBanner.Notifications -> analyticsLogger.setNotificationsBannerClosed(true)
                    InAppBanner.Permissions -> analyticsLogger.setPermissionsBannerClosed(true)
                    InAppBanner.Contacts -> analyticsLogger.setContactsBannerClosed(true)
                    InAppBanner.Widget -> analyticsLogger.setWidgetBannerClosed(true)
                    else -> Unit
                }
            }
        }
    }

    fun onItemClicked(item: CallListItem) {
        viewModelScope.launch(Dispatchers.IO) {
            when (item) {
                is CallListItem.FreeNumberBanner -> launchCoroutine {
                    eventTracker.track(TrackEvent.FreeNumberClick("recents"))
                    events.emit(
                        CallsEvent.OpenPaywall(PaywallParams(PaywallSource.RECENTS, PaywallReason.FREE_NUMBER, null))
                    )
                }

                CallListItem.AdBanner -> Unit

                is CallListItem.CallItem -> launchCoroutine {
                    // The item is stored before any early return, so recall can replay it even if
                    // this tap stops partway.
                    selectedItem = item
                    // Re-reads the current call list and matches by id. A missing list or call
                    // ends the tap.
                    val call = recentCalls.first()?.firstOrNull { it.id == item.callId }
                        ?: return@launchCoroutine
                    // Only the first usable number is considered. If there is none, nothing
                    // happens.
                    val primaryNumber = dialogs.getNumbers().firstOrNull { it.isUsable }
                        ?: return@launchCoroutine

                    // A locked number goes through the availability check, where only the
                    // Available result starts the call. An unlocked number follows the
                    // number-state path.
                    if (primaryNumber.isLocked) {
                        analytics.checkCallAvailability { result ->
                            when (result) {
                                NumberCheckResult.Available -> events.emit(CallsEvent.StartCall(call.contactPhoneNumber))
                                is NumberCheckResult.HasActiveNumber -> showAlert(HasActiveNumberAlertMessage(result.number))
                                is NumberCheckResult.HasLockedNumber -> showAlert(HasLockedNumberAlertMessage(result.number))
                            }
                        }
                    } else {
                        // The contact's number is passed as the action source. After a successful
                        // sync the chat opens between the call's own number and the contact's
                        // number, and a sync failure goes to handleError.
                        handleLookupResult(resultAction = { phoneNumber ->
                            processNumberAction(phoneNumber, call.contactPhoneNumber) {
                                repository.sync()
                                    .onSuccess {
                                        events.emit(CallsEvent.OpenChat(call.phoneNumber, call.contactPhoneNumber))
                                    }
                                    .onFailure { handleError(it) }
                            }
                        })
                    }
                }
            }
        }
    }

    fun recall() {
        viewModelScope.launch {
            // Reads only the current active number, not later updates.
            val phoneNumber = dialogs.observeActiveNumber().first()
            if (phoneNumber?.isActiveStatus == true) {
                selectedItem?.let { onItemClicked(it) }
            } else {
                // Purchases are restored, then numbers are refreshed and the first locked number
                // is unlocked before the stored tap is replayed. If either restore or refresh
                // fails, the tap is not replayed.
                networkState.restorePurchases().onSuccess {
                    dialogs.refreshNumbers().onSuccess {
                        val lockedNumber = dialogs.getNumbers().firstOrNull { it.isLocked }
                        if (lockedNumber != null) {
                            dialogs.unlockNumber(lockedNumber.id)
                        }
                        selectedItem?.let { onItemClicked(it) }
                    }
                }
            }
        }
    }
}
