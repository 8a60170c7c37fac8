/*
 * Implements AppState with fixed answers: every observe method returns a new MutableStateFlow
 * holding false, or a string for the config URL, and every setter and clear does nothing. Because
 * the setters never touch the flows, a written value is never observed back, and each observe call
 * yields a separate flow instance.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class DebugSettings : AppState {
    /**
     * Each call makes a fresh StateFlow. Collectors get its one initial value, and then collection
     * suspends without completing, since this class never updates or closes it.
     */
    override fun observeAlwaysShowOldUserGreetingDialog(): Flow<Boolean> = MutableStateFlow(false)
    override fun observeAlwaysShowOnboarding(): Flow<Boolean> = MutableStateFlow(false)
    override fun observeAlwaysShowReview(): Flow<Boolean> = MutableStateFlow(false)
    override fun observeAlwaysShowTutorial(): Flow<Boolean> = MutableStateFlow(false)
    override fun observeShowSpecialOffer(): Flow<Boolean> = MutableStateFlow(false)
    override fun observeShowTrial(): Flow<Boolean> = MutableStateFlow(false)
    override fun observeShowLocked(): Flow<Boolean> = MutableStateFlow(false)
    override fun observeShowReferral(): Flow<Boolean> = MutableStateFlow(false)
    override fun observeShowWidgets(): Flow<Boolean> = MutableStateFlow(false)
    override fun observeShowAiNotesPromo(): Flow<Boolean> = MutableStateFlow(false)
    override fun observeShowThirdNumber(): Flow<Boolean> = MutableStateFlow(false)
    /**
     * Built the same way as the boolean flows, so the URL setter below leaves this value
     * unchanged.
     */
    override fun observeSnConfigUrl(): Flow<String> = MutableStateFlow("")
    override fun observeUserBlocked(): Flow<Boolean> = MutableStateFlow(false)
    override fun observeUserReblocked(): Flow<Boolean> = MutableStateFlow(false)
    override fun observeAppIntegrityCheckEnabled(): Flow<Boolean> = MutableStateFlow(false)
    override fun observeAlwaysShowRecaptcha(): Flow<Boolean> = MutableStateFlow(false)
    override fun observeDisableAds(): Flow<Boolean> = MutableStateFlow(false)
    override fun observeCreditsZero(): Flow<Boolean> = MutableStateFlow(false)
    override fun observeUserPro(): Flow<Boolean> = MutableStateFlow(false)

    /**
     * Setters accept and discard their argument, so calling them in any order has no effect on
     * later observe results.
     */
    override suspend fun setAlwaysShowOldUserGreetingDialog(enabled: Boolean) {}
    override suspend fun setAlwaysShowOnboarding(enabled: Boolean) {}
    override suspend fun setAlwaysShowReview(enabled: Boolean) {}
    override suspend fun setAlwaysShowTutorial(enabled: Boolean) {}
    override suspend fun setShowSpecialOffer(enabled: Boolean) {}
    override suspend fun setShowTrial(enabled: Boolean) {}
    override suspend fun setShowLocked(enabled: Boolean) {}
    override suspend fun setShowReferral(enabled: Boolean) {}
    override suspend fun setShowWidgets(enabled: Boolean) {}
    override suspend fun setShowAiNotesPromo(enabled: Boolean) {}
    override suspend fun setShowThirdNumber(enabled: Boolean) {}
    override suspend fun setSnConfigUrl(url: String) {}
    override suspend fun setUserBlocked(enabled: Boolean) {}
    override suspend fun setUserReblocked(enabled: Boolean) {}
    override suspend fun setAppIntegrityCheckEnabled(enabled: Boolean) {}
    override suspend fun setAlwaysShowRecaptcha(enabled: Boolean) {}
    override suspend fun setDisableAds(enabled: Boolean) {}
    override suspend fun setCreditsZero(enabled: Boolean) {}
    override suspend fun setUserPro(enabled: Boolean) {}
    /**
     * No stored state exists, so clearing has nothing to reset.
     */
    override fun clear() {}
}
