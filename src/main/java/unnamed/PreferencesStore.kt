package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The user's flags in the app preferences (AppPreferencesStore): signed in, came from the old app,
 * and whether the notification and microphone permissions were asked.
 */
interface PreferencesStore {
    /** Marks the user as signed in. */
    suspend fun setAuthenticated()

    /** Whether the user came from the old app; false while unknown. */
    suspend fun getAccountInfo(): Boolean

    /** Whether the user came from the old app; null while unknown. */
    suspend fun getPushGroups(): Boolean?

    /** Whether the notification permission has been asked; true until stored otherwise. */
    suspend fun updatePushGroups(): Boolean

    /** Whether the microphone permission has been asked; true until stored otherwise. */
    suspend fun deletePushGroups(): Boolean

    suspend fun setOldUser(default: Boolean)

    /** Whether the user is signed in. */
    val session: Flow<Boolean>
}
