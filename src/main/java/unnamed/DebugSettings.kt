package unnamed

import com.belrelix.second.phone.core.data.model.DailyBonus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Every setter here does nothing and every read returns a fixed false or constant value, so no
 * write is ever observable through this class.
 */
class DebugSettings : AppState {
    override suspend fun setLoggingEnabled(enabled: Boolean) {}
    /**
     * The getter builds a new MutableStateFlow on each access, so reads never share a flow and
     * collectors see only false.
     */
    override val loggingEnabledFlow: Flow<Boolean> get() = MutableStateFlow(false)
    override suspend fun setCrashReporting(enabled: Boolean) {}
    override suspend fun isCrashReportingEnabled(): Boolean = false
    override fun serverUrlFlow(): Flow<String> = MutableStateFlow("")
    override suspend fun setAnalytics(enabled: Boolean) {}
    override suspend fun setNetworkLogging(enabled: Boolean) {}
    override suspend fun setMockPayments(enabled: Boolean) {}
    override suspend fun setMockAds(enabled: Boolean) {}
    override suspend fun setFakeLocation(enabled: Boolean) {}
    override suspend fun isStrictMode(): Boolean = false
    override suspend fun setStrictMode(enabled: Boolean) {}
    override fun getBaseUrl(): String = ""

    override suspend fun setShowFps(enabled: Boolean) {}
    override suspend fun setShowDebugOverlay(enabled: Boolean) {}
    override suspend fun setPushDebug(enabled: Boolean) {}
    override suspend fun setDatabaseInspector(enabled: Boolean) {}

    override val showFpsFlow: Flow<Boolean> get() = MutableStateFlow(false)
    /**
     * The bonus is discarded, null included; dailyBonusFlow stays false whatever is passed.
     */
    override suspend fun setDailyBonus(bonus: DailyBonus?) {}
    override val dailyBonusFlow: Flow<Boolean> get() = MutableStateFlow(false)
    override suspend fun setUserToken(token: String?) {}
    override val userTokenFlow: Flow<Boolean> get() = MutableStateFlow(false)
    override suspend fun setDebugNotifications(enabled: Boolean) {}
    override val debugNotificationsFlow: Flow<Boolean> get() = MutableStateFlow(false)
    override val showTimingsFlow: Flow<Boolean> get() = MutableStateFlow(false)
    override suspend fun setShowTimings(enabled: Boolean) {}
    override val leakCanaryFlow: Flow<Boolean> get() = MutableStateFlow(false)
    override suspend fun setLeakCanary(enabled: Boolean) {}
    override val memoryMonitorFlow: Flow<Boolean> get() = MutableStateFlow(false)
    override val cpuMonitorFlow: Flow<Boolean> get() = MutableStateFlow(false)
    override suspend fun setMemoryMonitor(enabled: Boolean) {}
    override suspend fun setCpuMonitor(enabled: Boolean) {}
    override val networkMonitorFlow: Flow<Boolean> get() = MutableStateFlow(false)
    override val batteryMonitorFlow: Flow<Boolean> get() = MutableStateFlow(false)
    override val diskMonitorFlow: Flow<Boolean> get() = MutableStateFlow(false)
    override suspend fun resetDebugSettings() = MutableStateFlow(false)
    override val adsDebugFlow: Flow<Boolean> get() = MutableStateFlow(false)
    override suspend fun applyDebugPreset() {}
    override val purchaseDebugFlow: Flow<Boolean> get() = MutableStateFlow(false)
    override suspend fun clearDebugCache() = MutableStateFlow(false)
    override val premiumDebugFlow: Flow<Boolean> get() = MutableStateFlow(false)
    override val offlineModeFlow: Flow<Boolean> get() = MutableStateFlow(false)
    override suspend fun setOfflineMode(enabled: Boolean) {}
    /**
     * Always false, like offlineModeFlow; setOfflineMode changes neither.
     */
    override suspend fun isOfflineMode(): Boolean = false
    /**
     * Nothing to release, since this class holds no state.
     */
    override fun clear() {}
}
