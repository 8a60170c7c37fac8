package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Most members return Any?, so callers must check or cast the result themselves.
 */
interface PhoneAuthRepository {
    suspend fun refreshUserProfile(): Any?

    suspend fun requestPhoneNumber(): Any?

    suspend fun loadSettings(): Any?

    suspend fun refreshSettings(): Any?

    suspend fun sendEmail(): Any?

    suspend fun createReport(): Any?

    suspend fun updateSettings(enabled: Boolean): Any?

    suspend fun disconnect(): Any?

    suspend fun updateNotifications(enabled: Boolean): Any?

    suspend fun updateCallRecording(enabled: Boolean): Any?

    suspend fun deleteSession(): Any?

    fun observeUnreadCount(): Flow<Int>

    /**
     * The only non-suspending member returns a Flow for callers to collect.
     */
    suspend fun migrateSettings(): Any?

    suspend fun updateContactsSync(enabled: Boolean): Any?

    suspend fun importRawNumber(): Any?

    suspend fun dismissContent(): Any?

    suspend fun resolveUrl(): Any?
}
