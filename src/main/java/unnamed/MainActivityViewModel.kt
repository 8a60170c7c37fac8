/*
 * Drives the main activity: it works out which screen to open on, themes the window by
 * destination, gates the splash, and derives one-off dialog prompts from recent calls. Remote
 * config readiness, auth and onboarding state and an integrity check feed initialScreenFlow. Its
 * first non-null value marks the app ready and the splash shown. A separate LOGIN/ONBOARDING/MAIN
 * stream built in the first init block triggers an auth refresh and acts on chat navigation queued
 * through the navigator by the setup and openChatFromIntent methods. Most derived flows are shared
 * in viewModelScope, so they stop when the ViewModel is cleared.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.message.ui.chat.ChatFragment
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Property initialisers and both init blocks run in source order during construction, so an init
 * block sees only fields declared above it. The init block that writes splashShownState therefore
 * comes after that field.
 */
class MainActivityViewModel(
    savedStateStore: SavedStateHandle,
    val settingsRepository: Fetcher,
    val authRepository: EntryRepository,
    val navigator: Navigator,
    val appStateProvider: StateHolder<ForegroundState>,
    val preferenceStore: RecentCallDataSource,
    val connectionMonitor: CallEventLogger,
    val analyticsTracker: AnalyticsTracker,
    val dialogRepository: Repository,
    val ratingPolicy: Controller,
    val messageRepository: TariffGroupRepository,
    val remoteConfig: RemoteConfigRepository,
    val permissionChecker: AnalyticsTracker2,
    val callRepository: CallRepository,
    val stateFactory: TokenProvider,
    val timerProvider: TimerProvider,
    val clockProvider: AdInteractor,
    val startupTasks: StartupTasks,
    val crashReporter: TimedActionController,
    val reviewInteractor: TransferListener,
) : BaseViewModel() {

    val _splashAnimationShow = MutableStateFlow(false)
    val splashAnimationShow = _splashAnimationShow.asStateFlow()

    /**
     * Holds ThemeState defaults until the first destination arrives through updateTheme.
     */
    val _appTheme = MutableStateFlow(ThemeState())
    val appTheme: StateFlow<ThemeState> = _appTheme.asStateFlow()

    /**
     * Kept in the saved-state handle under this key with default false. The second init block sets
     * it to true once the opening screen is known.
     */
    val splashAnimationShown: SavedValue<Boolean> =
        savedStateStore.getSavedFlow(false, "SPLASH_ANIMATION_SHOWN")
    val splashAnimationShownStateFlow: StateFlow<Boolean> = splashAnimationShown.asStateFlow()

    val splashAnimationFinished: SavedValue<Boolean> =
        savedStateStore.getSavedFlow(false, "SPLASH_ANIMATION_FINISHED")
    val splashAnimationFinishedStateFlow: StateFlow<Boolean> = splashAnimationFinished.asStateFlow()
    /** The same, under the name the main screen waits on. */
    val splashFinishedPrefFlow: StateFlow<Boolean> get() = splashAnimationFinishedStateFlow

    // True when the remote version is not lower than "2.34.0"
    val isUpdateRequiredStateFlow: Flow<Boolean> = object : Flow<Boolean> {
        // A cold flow: each collector starts its own collection of isInitialized and gets one
        // result per emission, with false while config is not initialized.
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            remoteConfig.isInitialized.collect {
                collector.emit(
                    if (it) {
                        // Trims the string and keeps only the leading run of digits and dots. It
                        // then maps each dotted part to an int, with unparsable parts as 0. For
                        // example, "2.34.0-rc" gives [2, 34, 0] and an empty string gives [0].
                        val current = remoteConfig.forceUpdateAppVersionLevel.trim()
                            .takeWhile { c -> c.isDigit() || c == '.' }
                            .split(".")
                            .map { part -> part.toIntOrNull() ?: 0 }
                        val required = "2.34.0".trim()
                            .takeWhile { c -> c.isDigit() || c == '.' }
                            .split(".")
                            .map { part -> part.toIntOrNull() ?: 0 }
                        var result = true
                        // Compares part by part, padding the shorter list with zeros, and stops at
                        // the first difference. "2.35" gives true at index 1 (35 > 34) and "2.4.1"
                        // gives false there (4 < 34). "2.34" matches every part, so result stays
                        // true.
                        for (index in 0 until maxOf(current.size, required.size)) {
                            val currentPart = current.getOrElse(index) { 0 }
                            val requiredPart = required.getOrElse(index) { 0 }
                            if (currentPart != requiredPart) {
                                result = currentPart > requiredPart
                                break
                            }
                        }
                        result
                    } else {
                        false
                    }
                )
            }
        }
    }

    /**
     * Destinations listed here get ThemeMode.DARK in updateTheme; every other destination gets
     * LIGHT.
     */
    val darkThemeFragments = setOf(
        R.id.homeFragment,
    )

    val integrityCheckStateFlow: SharedFlow<CheckResult> = stateFactory.observeTokens()

    /**
     * Lazily started with false. debounce(1000) passes a value only after the source has stayed
     * quiet for one second, so brief flips are dropped.
     */
    val networkAvailableFlow: StateFlow<Boolean> = clockProvider.shouldShowAppOpen
        .debounce(1000)
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Same one-second debounce and lazy false start as networkAvailableFlow, fed by
     * shouldShowInterstitial.
     */
    val inCallFlow: StateFlow<Boolean> = clockProvider.shouldShowInterstitial
        .debounce(1000)
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Same pattern again, fed by shouldShowRewarded.
     */
    val outgoingCallFlow: StateFlow<Boolean> = clockProvider.shouldShowRewarded
        .debounce(1000)
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    fun updateTheme(destinationId: Int) {
        val theme = if (destinationId in darkThemeFragments) ThemeMode.DARK else ThemeMode.LIGHT
        // The second and third ThemeState arguments are always LIGHT and true; only the first
        // depends on the destination.
        _appTheme.update { ThemeState(theme, ThemeMode.LIGHT, true) }
    }

    val customDialogStateHolder = dialogRepository.observeState()
        .filterNotNull()

    /**
     * Recomputed whenever any of the four inputs emits, once each has emitted at least once.
     * Results pass only after a one-second quiet spell and only when they differ from the last
     * one. With replay 0, a collector that subscribes later gets nothing until the next change.
     */
    internal val customDialogHolder: SharedFlow<CustomDialogState> =
        combine(
            appStateProvider.state,
            preferenceStore.observeCalls(),
            dialogRepository.observeItemsC(),
            ratingPolicy.observeSessionCount(),
            ::combineCustomDialog
        )
            .debounce(1000)
            .distinctUntilChanged()
            .shareIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                replay = 0
            )

    /**
     * Returns NONE unless the app is in the foreground and the newest call is a long one whose
     * timestamp lies within the last ten seconds. Instant.now() is read only when an input emits,
     * so a prompt is not withdrawn by time passing alone.
     */
    private fun combineCustomDialog(
        state: ForegroundState,
        callLog: List<CallLogEntry>,
        vipContacts: List<UserPhoneNumber>,
        sessionCount: Int
    ): CustomDialogState {
        if (state != ForegroundState.FOREGROUND) {
            return CustomDialogState(dialog = ChatDialog.NONE, isInbound = false)
        }

        // A call counts as long when its duration value, read in epoch millis, is at least 5000.
        val longCalls = callLog.filter { it.duration.toEpochMilli() >= 5_000 }
        // The first entry is treated as the latest call; an empty log yields NONE.
        val lastCall = callLog.firstOrNull() ?: return CustomDialogState(dialog = ChatDialog.NONE, isInbound = false)

        val timeSinceCall = lastCall.timestamp
        val now = Instant.now()

        // Example: a 6 s call stamped 3 s ago passes. One stamped 12 s ago fails, as does one
        // stamped at or after now.
        val recentCall = timeSinceCall.isAfter(now.minus(Duration.ofSeconds(10))) &&
                timeSinceCall.isBefore(now) &&
                longCalls.contains(lastCall)

        if (!recentCall) {
            return CustomDialogState(dialog = ChatDialog.NONE, isInbound = false)
        }

        // Review prompts need more than three sessions, or a count of -1
        val eligibleForReview = sessionCount > 3 || sessionCount == -1

        val vipNumbers = vipContacts.map { it.number }
        // isInbound comes from whether the last call's to number exactly matches a VIP contact
        // number.
        val isVip = vipNumbers.contains(lastCall.to)

        val numCalls = longCalls.size
        // lastCall is in longCalls here, so numCalls is at least 1. One long call gives
        // CALL_QUALITY with no session check. With eligible sessions, 2 gives RATE_REVIEW, 3 and 4
        // give NONE, and 5 or 10 give RATE_REVIEW. With sessionCount 2, only a count of 1 prompts.
        return when {
            numCalls == 1 -> CustomDialogState(dialog = ChatDialog.CALL_QUALITY, isInbound = isVip)
            numCalls == 2 && eligibleForReview -> CustomDialogState(dialog = ChatDialog.RATE_REVIEW, isInbound = isVip)
            numCalls % 5 == 0 && eligibleForReview ->
                CustomDialogState(dialog = ChatDialog.RATE_REVIEW, isInbound = isVip)

            else -> CustomDialogState(dialog = ChatDialog.NONE, isInbound = false)
        }
    }

    /**
     * True when any bought tariff is of group 6. Debounced and deduplicated like the dialog stream, and also
     * not replayed.
     */
    val special5StarStateFlow: SharedFlow<Boolean> = dialogRepository.observeTags()
        .map { tags ->
            tags.any { tag -> tag.tariffGroup == 6 }
        }
        .debounce(1000)
        .distinctUntilChanged()
        .shareIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            replay = 0
        )

    /**
     * Has no replay or buffer, so emit waits for active collectors, and a signal sent while there
     * are none is lost.
     */
    val sessionCompletionSignal = MutableSharedFlow<Unit>()
    val sessionCompletionFlow: SharedFlow<Unit> = sessionCompletionSignal.asSharedFlow()

    /**
     * secondaryThemeDefaults refers to the same object as themeDefaults.
     */
    val themeDefaults = ThemeDefaults
    val secondaryThemeDefaults = themeDefaults

    val initialScreenFlow: SharedFlow<InitialScreen?> = run {
        val checkResultFlow = stateFactory.observeTokens()

        // Emits false, then true once four seconds have passed
        val integrityCoolDownFlow = flow {
            emit(false)
            delay(4000L)
            emit(true)
        }

        // Becomes true once the check result is anything but NotChecked, or once the four-second
        // cooldown ends, whichever comes first. combine needs a first token value before it emits
        // at all.
        val integrityFlow: Flow<Boolean> = combine(
            checkResultFlow,
            integrityCoolDownFlow
        ) { state, cooldown ->
            state !is CheckResult.NotChecked || cooldown
        }

        // Emits only after all four inputs have emitted. Replay 1 keeps the latest screen for
        // isReady and for later collectors. Lazily starts it on the first subscriber, which is the
        // second init block.
        combine(
            remoteConfig.isInitialized,
            authRepository.observeState(),
            authRepository.observeOnboardingRequired(),
            integrityFlow
        ) { initialized, authenticated, hasPhone, ready ->
            when {
                // Checks run in order: null until remote config and the integrity check are ready,
                // then LOGIN before any onboarding check.
                !initialized -> null
                !ready -> null
                !authenticated -> InitialScreen.LOGIN
                hasPhone -> InitialScreen.ONBOARDING
                else -> InitialScreen.MAIN
            }
        }
            .distinctUntilChanged()
            .shareIn(
                viewModelScope,
                SharingStarted.Lazily,
                replay = 1,
            )
    }

    init {
        // Unlike initialScreenFlow, this stream ignores the integrity check, so it can reach MAIN
        // before that check completes. flatMapLatest drops the inner auth flows whenever
        // isInitialized emits again.
        val hasPhoneFlow: SharedFlow<InitialScreen?> = remoteConfig.isInitialized.flatMapLatest { initialized ->
            if (initialized) {
                authRepository.observeState().flatMapLatest { authenticated ->
                    authRepository.observeOnboardingRequired().map { onboardingRequired ->
                        when {
                            !authenticated -> InitialScreen.LOGIN
                            onboardingRequired -> InitialScreen.ONBOARDING
                            else -> InitialScreen.MAIN
                        }
                    }
                }
            } else {
                flowOf(null) // не загружаем ничего
            }
        }
            .distinctUntilChanged()
            .shareIn(
                viewModelScope,
                SharingStarted.Lazily,
                replay = 1
            )

        // Run once per ViewModel instance, before any of the collections below are launched.
        startupTasks.start()
        crashReporter.initialize()

        settingsRepository.observeDestination()
            .onEach { destinationId ->
                updateTheme(destinationId)
            }
            .launchIn(viewModelScope)

        // distinctUntilChanged upstream means refresh runs once per transition into MAIN, not on
        // every re-emission.
        hasPhoneFlow
            .filterNotNull()
            .onEach { screen ->
                if (screen == InitialScreen.MAIN) {
                    authRepository.refresh()
                }
            }
            .launchIn(viewModelScope)

        // навигация — только после готовности initialScreen && deepLink
        combine(
            hasPhoneFlow,
            navigator.observeState(),
            navigator.observePendingNavigation()
        ) { initialScreen, _, inAppMessages ->
            if (initialScreen == InitialScreen.MAIN) {
                // Re-runs whenever any of the three inputs emits while the screen is MAIN, so
                // onMainScreen can be called many times.
                navigator.onMainScreen()

                if (inAppMessages.destination() == ScreenType.CHAT) {
                    // A missing or null sender or recipient ends this round without navigating.
                    val sender = inAppMessages.arguments()["ARGS_MESSAGE_SENDER"] as String? ?: return@combine
                    val recipient = inAppMessages.arguments()["ARGS_MESSAGE_RECIPIENT"] as String? ?: return@combine
                    try {
                        // Builds the chat with recipient first and sender second, the reverse of
                        // openChatFromIntent's parameter order.
                        navigateWithDefaults(
                            R.id.action_global_to_chatFragment,
                            ChatFragment.newInstance(recipient, sender, ChatOrigin.HISTORY),
                            R.id.mainFragment
                        )
                    } catch (e: Exception) {

                    }
                }
            }
        }
            .launchIn(viewModelScope)
    }

    /** Null until the screen to open on is known, then true: the splash has been shown. */
    val splashShownState = MutableStateFlow<Boolean?>(null)
    val splashShownFlow: StateFlow<Boolean?> = splashShownState.asStateFlow()

    /** The first frame is held back until the screen to open on is known. */
    val isReady: Boolean
        get() = initialScreenFlow.replayCache.firstOrNull() != null

    init {
        initialScreenFlow
            .filterNotNull()
            .onEach {
                // The null check lets this run only on the first non-null screen, so the saved
                // flag and splashShownState are each set once per ViewModel.
                if (splashShownState.value == null) {
                    splashAnimationShown.value = true
                    splashShownState.value = true
                }
            }
            .launchIn(viewModelScope)
    }

    /** Once the user turns out to be registered (the main screen), their purchases are checked. */
    fun verifyPurchasesOfRegisteredUser() {
        // Each call starts its own coroutine that suspends until the screen is MAIN, taking the
        // replayed value if it already is. If MAIN never comes, it waits until viewModelScope is
        // cancelled.
        viewModelScope.launch {
            initialScreenFlow.first { it == InitialScreen.MAIN }
            messageRepository.verifyPurchases()
        }
    }

    /** Opens the chat of [sender] and [recipient] once the main screen is shown. */
    fun openChatFromIntent(sender: String?, recipient: String?, event: String?) {
        // Null arguments are stored as given, and the navigation combine in the first init block
        // then skips the chat if sender or recipient is null. ARGS_EVENT is not read there.
        navigator.setPendingNavigation(
            PendingNavigation(
                ScreenType.CHAT,
                mapOf(
                    "ARGS_MESSAGE_SENDER" to sender,
                    "ARGS_MESSAGE_RECIPIENT" to recipient,
                    "ARGS_EVENT" to event,
                )
            )
        )
    }

    fun setupBannerNavigation() {
        // Queues a BANNER target with no arguments on the navigator; the collector in this class
        // navigates only for CHAT.
        navigator.setPendingNavigation(PendingNavigation(ScreenType.BANNER))
    }

    fun setupMessagesNavigation() {
        // Same pattern as setupBannerNavigation, with MESSAGES as the target.
        navigator.setPendingNavigation(PendingNavigation(ScreenType.MESSAGES))
    }

    fun setupCallsNavigation() {
        // Same pattern, with CALLS as the target.
        navigator.setPendingNavigation(PendingNavigation(ScreenType.CALLS))
    }

    /** The review interactor that the rate prompt after good calls goes through. */
    fun authUseCase(): TransferListener = reviewInteractor

    /** Asks Google Play for the in-app review, past the interactor's 30-day gate. */
    fun rateApplication(reviews: TransferListener) = reviews.requestReviewDialog()

    /**
     * Same pattern as the other setup methods, with CALL_RECORDER as the target.
     */
    fun setupCallsRecorderNavigation() {
        navigator.setPendingNavigation(PendingNavigation(ScreenType.CALL_RECORDER))
    }
}
