/*
 * Decides when the start screen's system splash may go away and when billing and integrity checks
 * have settled, each exposed as an eagerly started StateFlow that begins as false. Both gates
 * combine billing events, premium status or token results with timers, and two of those timers
 * release the billing manager. The init block also logs a first-launch event, forwards permission
 * changes to a collector and refreshes billing for non-premium users.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.PremiumStatusSource.Result

class MainActivityStartViewModel(
    private val billingManager: ContactsTabHost,
    private val integrityChecker: IntegrityChecker,
    private val appStateProvider: UserAuthRepository,
    private val preferenceStore: UserDataInteractor,
    private val navigationHelper: NavigationHelper,
    private val splashController: ContactRepository,
    private val stateSourceProvider: NavigationTargets,
    private val billingInitializer: PagingSource,
    private val analyticsLogger: SuspendableActions,
    private val integrityResultSource: TokenProvider,
    private val premiumStatusSource: PremiumStatusSource
) : BaseViewModel() {

    /**
     * Stays false until every flow in its combine has emitted once, so it cannot turn true before
     * billing reports a non-Undefined event.
     */
    val removeSystemSplash: StateFlow<Boolean>
    /**
     * True only once billing has a defined event, the optional billing wait has ended and the
     * integrity result is known or has timed out.
     */
    val isPremiumStateUpdated: StateFlow<Boolean>

    init {
        val splashByResultObserver = integrityResultSource.observeTokens()
        // Turns true after a fixed timeout so a missing result does not block startup
        val splashByTimeObserver = flow {
            emit(false)
            delay(4000)
            emit(true)
        }
        // Example: with the token still NotChecked this emits false at start and true at 4000 ms,
        // while a checked result makes it true sooner.
        val integrityCheckCompleted = combine(
            splashByResultObserver,
            splashByTimeObserver,
        ) { isReceived, isTimerElapsed ->
            isReceived !is CheckResult.NotChecked || isTimerElapsed
        }

        // Undefined events are dropped, so this flow emits nothing until billing reports another
        // event.
        val isBillingAwaitingEnough = billingManager
            .items
            .filter { it !is BillingEvent.Undefined }
            .map { true }

        val isPremiumLoading = premiumStatusSource.statusFlow()
            .map { it is Result.Loading }

        // At 2000 ms this releases the billing manager and then emits true, which meets the OR by
        // itself.
        val isSplashByBillingAllowed = flow {
            emit(false)
            delay(2000)
            billingManager.release()
            emit(true)
        }
        // The splash goes away once billing and premium status are ready, or after the timeout
        val splashScreenVisibilityFlow = combine(
            isBillingAwaitingEnough,
            isPremiumLoading,
            isSplashByBillingAllowed
        ) { isBillingEnough, isPremiumLoading, isSplashByTime ->
            (isBillingEnough && isPremiumLoading) || isSplashByTime
        }
        removeSystemSplash = splashScreenVisibilityFlow.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false
        )

        val isPremiumUpdatedAwaitingEnough = billingManager
            .items
            .filter { it !is BillingEvent.Undefined }
            .map { true }

        // Emits true at once when the flag is off; when it is on, it first waits 5000 ms and
        // releases billing.
        val isBillingInitWaitingFulfilled = flow {
            val isBillingInitWaitingEnabled = integrityChecker.isBillingInitWaitingEnabled()
            Timber.d("isBillingInitWaitingEnabled: $isBillingInitWaitingEnabled")

            if (isBillingInitWaitingEnabled) {
                delay(5000)
                billingManager.release()
            }

            emit(true)
        }

        val feedbackOnBillingDisplayed = combine(
            isPremiumUpdatedAwaitingEnough,
            isBillingInitWaitingFulfilled,
            integrityCheckCompleted
        ) { isPremiumAwaited, isBillingAwaited, isResultAwaited ->
            (isPremiumAwaited && isBillingAwaited) && isResultAwaited
        }

        isPremiumStateUpdated = feedbackOnBillingDisplayed.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false
        )

        viewModelScope.launch {
            checkIntegrityAndNotify()
        }

        val flows = arrayOf(
            stateSourceProvider.first(),
            stateSourceProvider.second(),
            stateSourceProvider.third(),
        )

        // Changes from all three sources reach the collector, with a state equal to the one before
        // it dropped.
        PermissionsCombinedFlow(flows)
            .distinctUntilChanged()
            .onEach(ListenPermissionsChangesCollector(this) as suspend (PermissionEvent.PermissionsState) -> Unit)
            .launchIn(viewModelScope)

        // Every false emission triggers a refresh, not only the first one.
        appStateProvider.buildTokenRequest()
            .onEach { isPremium ->
                if (!isPremium) {
                    billingInitializer.refresh()
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Returns the same instance the permission flows were built from.
     */
    fun permissionsUpdater(): NavigationTargets = stateSourceProvider

    private suspend fun checkIntegrityAndNotify() {
        val result = integrityChecker.isFirstAppLaunch()
        // The event is sent before the flag is cleared, so if sending throws, the clear does not
        // run.
        if (!result) return

        getAnalyticsTracker().send(OnboardingEvent.FirstLaunch)

        integrityChecker.clearFirstAppLaunch()
    }

    /** Starts the user data sync, in-app purchases included, that runs while the app is in front. */
    fun setupInApps() {
        preferenceStore.startUserDataUpdates()
    }

    /** Brings the user's profile up to date. */
    suspend fun updateUserData() {
        preferenceStore.isSilentModeEnabled()
    }
}
