/*
 * Debug switches read by the screens as flows, one Boolean per forced state, plus the SN config
 * URL as a String. Each switch has an observe flow and a suspend setter of matching name. clear
 * resets them all at once.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The debug settings: switches that force screens, offers and user states while testing, and the
 * SN config URL. The release build's [DebugSettings] keeps every switch off.
 */
interface AppState {
    /**
     * Each of these flows carries the current on or off state of one switch. Pairing it with its
     * setter below is by name only.
     */
    fun observeAlwaysShowOldUserGreetingDialog(): Flow<Boolean>
    fun observeAlwaysShowOnboarding(): Flow<Boolean>
    fun observeAlwaysShowReview(): Flow<Boolean>
    fun observeAlwaysShowTutorial(): Flow<Boolean>
    fun observeShowSpecialOffer(): Flow<Boolean>
    fun observeShowTrial(): Flow<Boolean>
    fun observeShowLocked(): Flow<Boolean>
    fun observeShowReferral(): Flow<Boolean>
    fun observeShowWidgets(): Flow<Boolean>
    fun observeShowAiNotesPromo(): Flow<Boolean>
    fun observeShowThirdNumber(): Flow<Boolean>

    /** The SN config URL; blank means the default one. */
    fun observeSnConfigUrl(): Flow<String>

    /**
     * The user-state switches force a blocked, reblocked, zero-credits or pro user, and turn the
     * integrity check, recaptcha and ads on or off.
     */
    fun observeUserBlocked(): Flow<Boolean>
    fun observeUserReblocked(): Flow<Boolean>
    fun observeAppIntegrityCheckEnabled(): Flow<Boolean>
    fun observeAlwaysShowRecaptcha(): Flow<Boolean>
    fun observeDisableAds(): Flow<Boolean>
    fun observeCreditsZero(): Flow<Boolean>
    fun observeUserPro(): Flow<Boolean>

    /**
     * The setters are suspend functions, so they must be called from a coroutine. Each one changes
     * only its own switch.
     */
    suspend fun setAlwaysShowOldUserGreetingDialog(enabled: Boolean)
    suspend fun setAlwaysShowOnboarding(enabled: Boolean)
    suspend fun setAlwaysShowReview(enabled: Boolean)
    suspend fun setAlwaysShowTutorial(enabled: Boolean)
    suspend fun setShowSpecialOffer(enabled: Boolean)
    suspend fun setShowTrial(enabled: Boolean)
    suspend fun setShowLocked(enabled: Boolean)
    suspend fun setShowReferral(enabled: Boolean)
    suspend fun setShowWidgets(enabled: Boolean)
    suspend fun setShowAiNotesPromo(enabled: Boolean)
    suspend fun setShowThirdNumber(enabled: Boolean)
    /**
     * Passing a blank url selects the default config again, following observeSnConfigUrl's rule.
     */
    suspend fun setSnConfigUrl(url: String)
    suspend fun setUserBlocked(enabled: Boolean)
    suspend fun setUserReblocked(enabled: Boolean)
    suspend fun setAppIntegrityCheckEnabled(enabled: Boolean)
    suspend fun setAlwaysShowRecaptcha(enabled: Boolean)
    suspend fun setDisableAds(enabled: Boolean)
    suspend fun setCreditsZero(enabled: Boolean)
    suspend fun setUserPro(enabled: Boolean)

    /** Turns every switch off again. */
    fun clear()
}
