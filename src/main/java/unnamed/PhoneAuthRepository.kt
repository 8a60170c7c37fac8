package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * What the user's numbers and subscription allow (SubscriptionChecker): the number state, the
 * home screen's in-app banners closed by the user, and the paid features switched off once nothing
 * is paid any more.
 */
interface PhoneAuthRepository : AdFrequencyPolicy {
    /** Whether the user's account may use the call screen's extra options. */
    suspend fun loadAccount(): AccountState

    /** What the user's number allows when the credits run short: a SheetPolicyState. */
    suspend fun currentState(): Any?

    // The home screen's in-app banners, closed by the user
    suspend fun setSoundEnabled(value: Boolean)

    suspend fun setNotificationsEnabled(value: Boolean)

    suspend fun syncProfile()

    suspend fun fetchHistory()

    suspend fun setAutoSyncEnabled(value: Boolean)

    suspend fun setVibrationEnabled(value: Boolean)

    suspend fun loadBackup()

    /** The size of the special offer on the home screen (25 or 0). */
    fun observeUnreadCount(): Flow<Int>

    /** What the selected number allows. */
    suspend fun refreshSession(): NumberState?

    /** The same state under the name the new-call sheet reads it by. */
    suspend fun getNumberState(): NumberState? = refreshSession()

    // The paid features switched off when nothing is paid: voicemail, do-not-disturb, call recording
    suspend fun clearSession(): Result<Unit>

    suspend fun fetchNotifications(): Result<Unit>

    suspend fun deleteAccount(): Result<Unit>

    suspend fun saveAccount()

    suspend fun updateProfile()

}
