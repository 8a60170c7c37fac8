/*
 * Decides, as flows, whether an interstitial, an app-open or a rewarded ad may be shown, and
 * resets those decisions when a source flow reports false. The interstitial and app-open gates
 * each combine the stored last-show timestamp, the launch count and app-start flags with
 * remote-config thresholds. The init block starts three collectors that call onAddShown whenever a
 * watched flow emits false. onAddShown stamps the current time, pushes false into adShownEvents
 * and clears rewardedShownState, so all three gates re-evaluate. The interstitial gate also needs
 * notifyAdShown to emit true after the last reset, and the rewarded gate needs setAdDisplayed.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AdInteractorImpl(
    private val preferences: DataStore<Preferences>,
    private val remoteConfig: RemoteConfigRepository,
    private val adFrequencyPolicy: AdFrequencyPolicy,
    private val adProvider: Controller,
    private val adRepository: AdRepository,
    private val premiumStatus: ContactsTabHost,
    private val appState: AppState
) : AdInteractor {

    /**
     * Has no replay, so values emitted while nobody collects are lost, and the interstitial gate,
     * built with combine, emits nothing until notifyAdShown or onAddShown emits at least once
     * while it is collected.
     */
    private val adShownEvents = MutableSharedFlow<Boolean>()
    override val shouldShowInterstitial: Flow<Boolean>
    override val shouldShowAppOpen: Flow<Boolean>
    override val rewardedCooldownTimer: SharedFlow<Unit> = MutableSharedFlow<Unit>().asSharedFlow()
    /**
     * Starts false, so shouldShowRewarded first emits false; setAdDisplayed sets it true and
     * onAddShown sets it back to false.
     */
    private val rewardedShownState = MutableStateFlow(false)
    override val shouldShowRewarded: Flow<Boolean>

    companion object {
        // Read by all three gates with 0 as the default when absent, and written only by
        // onAddShown.
        val LAST_TIME_AD_SHOW_KEY: Preferences.Key<Long> = longPreferencesKey("LAST_TIME_AD_SHOW")
    }

    init {
        val scope = CoroutineScope(Dispatchers.IO)

        scope.launch {
            // Only false counts: filterNotNull drops nulls and true is ignored, so each false from
            // this flow calls onAddShown once.
            adRepository.getInterstitialShownFlow().filterNotNull().collect {
                if (!it) onAddShown()
            }
        }

        scope.launch {
            adRepository.getAppOpenShownFlow().filterNotNull().collect {
                if (!it) onAddShown()
            }
        }

        scope.launch {
            // This flow is not null-filtered; every false it emits resets the gates the same way
            // as the shown flows.
            premiumStatus.getFlow().collect {
                if (!it) onAddShown()
            }
        }

        shouldShowInterstitial = combine(
            preferences.data.map {
                // An absent key reads as 0, so the elapsed time equals the whole epoch span and
                // the interval check passes on first use.
                it[LAST_TIME_AD_SHOW_KEY] ?: 0L
            },
            combine(adProvider.getAppStartCountFlow(), adProvider.getOpenAdShownFlow()) { count, shown ->
                count to shown
            },
            adProvider.getBooleanMappedFlow(),
            adShownEvents,
            // the foreground state only re-triggers the check, its value is not used
            combine(adRepository.getInterstitialShownFlow(), appState.observeDisableAds()) { shown, _ ->
                shown
            }
        ) { lastTime, countsPair, purchaseOpen, adDisplayed, adsShown ->
            val frequencyForbidden = adFrequencyPolicy.fetchSettings() && !adFrequencyPolicy.loadPreferences()
            val conditionCInter = isGroupB(remoteConfig.getAbGroup()) && remoteConfig.getInterstitialStartCount() > 0
            // With start count 3 and frequency 2, launch 4 passes (4 >= 3, 4 mod 2 = 0), launch 5
            // fails and launch 2 fails; checking frequency > 0 first keeps mod from dividing by
            // zero.
            val conditionFrequencyCInter = countsPair.first >= remoteConfig.getInterstitialStartCount()  && remoteConfig.getInterstitialFrequency() > 0 && countsPair.first.mod(remoteConfig.getInterstitialFrequency()) == 0
            val lastUpdateTimePassed = Instant.now().toEpochMilli() - lastTime
            // With a 30-second interval, 30000 ms must have elapsed, and adDisplayed is the latest
            // adShownEvents value, so after onAddShown emits false this stays false until
            // notifyAdShown emits true.
            val timeIntervalPassed = lastUpdateTimePassed >= TimeUnit.SECONDS.toMillis(remoteConfig.getAdIntervalSeconds()) && adDisplayed

            // adsShown is compared with true so that a null counts as not shown;
            // distinctUntilChanged passes only changes, so a repeated true is not sent downstream
            // again.
            adsShown != true && !frequencyForbidden && (timeIntervalPassed && countsPair.second && conditionCInter && conditionFrequencyCInter)
        }.distinctUntilChanged()

        shouldShowAppOpen = combine(
            preferences.data.map {
                it[LAST_TIME_AD_SHOW_KEY] ?: 0L
            },
            combine(adProvider.getAppStartCountFlow(), adProvider.getOpenAdShownFlow()) { count, shown ->
                count to shown
            },
            adProvider.getBooleanMappedFlow(),
            adRepository.getAppOpenShownFlow(),
            appState.observeDisableAds()
        ) { lastTime, countsPair, purchaseOpen, adsShown,  isForeground ->

            val frequencyForbidden = adFrequencyPolicy.fetchSettings() && !adFrequencyPolicy.loadPreferences()

            val conditionCInter = isGroupB(remoteConfig.getAbGroup()) && remoteConfig.getAppOpenStartCount() > 0
            val conditionFrequencyCInter = countsPair.first >= remoteConfig.getAppOpenStartCount()  && remoteConfig.getAppOpenFrequency() > 0 && countsPair.first.mod(remoteConfig.getAppOpenFrequency()) == 0
            val lastUpdateTimePassed = Instant.now().toEpochMilli() - lastTime
            // No adShownEvents value is needed here, so this gate can emit once every source has
            // emitted at least once.
            val timeIntervalPassed = lastUpdateTimePassed >= TimeUnit.SECONDS.toMillis(remoteConfig.getAdIntervalSeconds())

            // Blocked while the adapterHolder-backed flag is true, and requires the
            // lifecycleHandler-backed flag to be true.
            adsShown != true && !frequencyForbidden && conditionCInter && conditionFrequencyCInter && timeIntervalPassed && !purchaseOpen && countsPair.second
        }.distinctUntilChanged()

        shouldShowRewarded = combine(
            preferences.data.map {
                it[LAST_TIME_AD_SHOW_KEY] ?: 0L
            },
            rewardedShownState
        ) { lastTime, adDisplayed ->
            // the elapsed interval is computed but only the shown state decides
            val lastUpdateTimePassed = Instant.now().toEpochMilli() - lastTime
            val timeIntervalPassed = lastUpdateTimePassed > TimeUnit.SECONDS.toMillis(remoteConfig.getAdIntervalSeconds())
            adDisplayed
        }
    }

    override suspend fun setAdDisplayed() {
        rewardedShownState.value = true
    }

    override suspend fun notifyAdShown() {
        adShownEvents.emit(true)
    }

    /**
     * Passes the current epoch millis under LAST_TIME_AD_SHOW_KEY to putValue, then emits false to
     * close the interstitial gate and clears the rewarded state; emit suspends until current
     * adShownEvents collectors take the value.
     */
    suspend fun onAddShown() {
        preferences.putValue(LAST_TIME_AD_SHOW_KEY, Instant.now().toEpochMilli())
        adShownEvents.emit(false)
        rewardedShownState.value = false
    }
}

// The ad settings of the remote config, under the names the gates above read them by
private fun RemoteConfigRepository.getAbGroup(): AdBannerAbTest = adBannerAbTest
private fun RemoteConfigRepository.getInterstitialStartCount(): Int = interstitialShownCount
private fun RemoteConfigRepository.getInterstitialFrequency(): Int = interstitialShownRule
private fun RemoteConfigRepository.getAppOpenStartCount(): Int = appOpenShownCount
private fun RemoteConfigRepository.getAppOpenFrequency(): Int = appOpenShownRule
/**
 * Widened to Long because TimeUnit.SECONDS.toMillis takes a long; a value of 30 becomes 30000 ms
 * in the gates.
 */
private fun RemoteConfigRepository.getAdIntervalSeconds(): Long = fullscreenCooldown.toLong()
private fun isGroupB(group: AdBannerAbTest): Boolean = group.isGroupB()

// The app-start state (AppStartManagerImpl): launch count, app-open ad shown, main screen opened
private fun Controller.getAppStartCountFlow(): Flow<Int> = router
private fun Controller.getOpenAdShownFlow(): Flow<Boolean> = lifecycleHandler
private fun Controller.getBooleanMappedFlow(): Flow<Boolean> = adapterHolder

// Whether the user holds an active subscription purchase
private fun ContactsTabHost.getFlow(): Flow<Boolean> = router
