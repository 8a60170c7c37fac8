/*
 * Decides whether the user has paid access and turns off paid-only features when they don't. It
 * also works out the state of the selected number and exposes a special-offer size flow.
 * fetchSettings is the single paid-access check, and clearSession, fetchNotifications,
 * deleteAccount and currentState all rely on it. Most setters first clear a one-off flag in
 * purchases and then pass the call on to subscriptionStore. The IO scope keeps specialOfferSize
 * collecting for as long as this object lives.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class SubscriptionChecker(
    private val repository: Repository,
    private val preferences: ContactsTabHost,
    private val billing: CallEffects,
    private val subscriptionStore: SubscriptionStore,
    private val purchases: AppState,
    private val cache: AudioRecordingRepository,
    private val scheduler: DoNotDisturbScheduleRepository
) : PhoneAuthRepository, AdFrequencyPolicy, SuspendableActions {

    /**
     * Backs the eager stateIn below, so the combined flow is collected from construction on,
     * whether or not anyone observes it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())

    override suspend fun saveAccount() = subscriptionStore.saveAccount()

    override suspend fun clearSession(): Result<Unit> {
        // first() suspends until observeItemsB emits; the list is read before the paid-access
        // check.
        val list = repository.observeItemsB().first()
        // With paid access no number is touched and success is returned.
        if (fetchSettings()) return Result.success(Unit)
        // Switch the flag off for every number that has it on; the first failure is reported
        val results = list.map { fullNumber ->
            if (fullNumber.voiceMailEnabled) {
                cache.updateFlag(fullNumber.number, false)
            } else {
                Result.success(Unit)
            }
        }
        // Every update is attempted even after a failure. If the second of three enabled numbers
        // fails, the third is still switched off, and the second's exception is returned.
        val error = results.firstNotNullOfOrNull { it.exceptionOrNull() }
        return if (error != null) Result.failure(error) else Result.success(Unit)
    }

    /**
     * The promo flag is cleared before the value is stored, so it stays cleared even if the store
     * call throws.
     */
    override suspend fun setSoundEnabled(value: Boolean) {
        purchases.setShowSpecialOffer(false)
        subscriptionStore.setSoundEnabled(value)
    }

    override suspend fun setNotificationsEnabled(value: Boolean) {
        purchases.setShowTrial(false)
        subscriptionStore.setNotificationsEnabled(value)
    }

    // 25 while only neutral numbers exist and nothing else is active, or during the grace period
    private val specialOfferSize: StateFlow<Int> = combine(
        repository.observeItemsB().map { it.isNotEmpty() },
        repository.observeItemsB().map { list ->
            list.any { it.status == ExpiryState.LOCKED || it.status == ExpiryState.ACTIVE }
        },
        preferences.router,
        subscriptionStore.observeActive(),
        purchases.observeShowSpecialOffer()
    ) { hasNeutralNumbers, hasActiveSubs, onboarded, subActive, inGrace ->
        if ((hasNeutralNumbers && !hasActiveSubs && !onboarded && !subActive) || inGrace) 25 else 0
    }.stateIn(scope, SharingStarted.Eagerly, 0)

    /**
     * Every caller gets the same StateFlow, which reads 0 until the combined sources first emit.
     */
    override fun observeUnreadCount(): StateFlow<Int> = specialOfferSize

    override suspend fun loadAccount() = subscriptionStore.loadAccount()

    /**
     * Paid access means the pro flag is true, or at least one item in observeItemsC is not on a
     * free tariff. An empty flow or an empty list counts as no access.
     */
    override suspend fun fetchSettings(): Boolean {
        if (purchases.observeUserPro().firstOrNull() == true) return true
        return repository.observeItemsC().firstOrNull()?.any { !it.isFreeTariff } == true
    }

    /**
     * The devices are fetched twice. The result is false when the first fetch is empty or has no
     * state 1, and true when the second fetch is empty. Otherwise it is true only if the second
     * fetch has no state 0. For example, first [1, 0] and then [1] gives true, while [1, 0] twice
     * gives false.
     */
    override suspend fun loadPreferences(): Boolean {
        val nums = repository.fetchDevices()
        if (nums.isEmpty() || nums.none { it.state == 1 }) return false
        val updated = repository.fetchDevices()
        if (updated.isEmpty()) return true
        return updated.none { it.state == 0 }
    }

    override suspend fun refreshSession(): NumberState? {
        val selected = repository.observeSelected().firstOrNull()
        // Checks run in order: pro access, then an active free number, then the selected status.
        if (purchases.observeUserPro().firstOrNull() == true && selected != null) return NumberState.Subscribed(selected)
        if (selected?.isFreeTariff == true && selected.isActive) return NumberState.FreeNumber(selected)
        if (selected != null) {
            when (selected.status) {
                ExpiryState.ACTIVE -> return NumberState.Subscribed(selected)
                ExpiryState.LOCKED -> return NumberState.Locked(selected.tariffGroup)
                else -> {}
            }
        }
        // Falls back to the list when nothing is selected or its status is neither ACTIVE nor
        // LOCKED. Zero items give Empty, one gives Subscribed, and two or more give Expired.
        return ActiveSubscriptionsFlow(repository.observeItemsB()).map { list ->
            when {
                list.isEmpty() -> NumberState.Empty
                list.size == 1 -> NumberState.Subscribed(list.first())
                else -> NumberState.Expired(list)
            }
        }.first()
    }

    /** Without paid access the credits sheet opens full screen with its offer, else as a bottom sheet. */
    override suspend fun currentState(): Any? =
        if (fetchSettings()) SheetPolicyState.Collapsed else SheetPolicyState.Expanded

    /**
     * The store is always called with true here, as it is in fetchHistory.
     */
    override suspend fun syncProfile() {
        purchases.setShowLocked(false)
        subscriptionStore.syncProfile(true)
    }

    override suspend fun fetchHistory() {
        purchases.setShowReferral(false)
        subscriptionStore.fetchHistory(true)
    }

    override suspend fun setAutoSyncEnabled(value: Boolean) {
        purchases.setShowWidgets(false)
        subscriptionStore.setAutoSyncEnabled(value)
    }

    override suspend fun setVibrationEnabled(value: Boolean) {
        purchases.setShowAiNotesPromo(false)
        subscriptionStore.setVibrationEnabled(value)
    }

    override suspend fun loadBackup() {
        purchases.setShowThirdNumber(false)
        subscriptionStore.loadBackup()
    }

    override suspend fun fetchNotifications(): Result<Unit> {
        // A flow that ends without emitting counts as silent mode off.
        val restored = scheduler.isSilentModeEnabled().firstOrNull() ?: false
        // Silent mode is turned off only when it is on and there is no paid access.
        if (!restored) return Result.success(Unit)
        if (!fetchSettings()) {
            return scheduler.setSilentMode(false)
        }
        return Result.success(Unit)
    }

    override suspend fun deleteAccount(): Result<Unit> {
        val silent = billing.enabledFlow().firstOrNull() ?: false
        if (!silent) return Result.success(Unit)
        if (!fetchSettings()) {
            // runCatching turns an exception from setEnabled into a failed Result, since
            // setEnabled does not return one itself.
            return runCatching { billing.setEnabled(false) }
        }
        return Result.success(Unit)
    }

    override suspend fun updateProfile() = subscriptionStore.updateProfile()

    // The three paid-feature checks as the start's SuspendableActions: voicemail, do-not-disturb,
    // call recording.
    override suspend fun sync(): Result<Unit> = clearSession()

    override suspend fun run(): Result<Unit> = fetchNotifications()

    override suspend fun fetch(): Result<Unit> = deleteAccount()
}
