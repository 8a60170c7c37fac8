/*
 * Stores app-wide boolean flags in a Preferences DataStore, one key per flag, and exposes them
 * through PreferencesStore. session turns the authentication flag into a stream of values.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AppPreferencesStore(
    val dataStore: DataStore<Preferences>
) : PreferencesStore {

    companion object {
        /**
         * These key strings are the names persisted on disk. Renaming one makes previously saved
         * values unreachable.
         */
        val isOldUserKey = booleanPreferencesKey("USER_IS_OLD")
        val isAuthenticatedKey = booleanPreferencesKey("USER_IS_AUTHENTICATED")

        val askedMicrophonePermissionKey = booleanPreferencesKey("ASKED_MICROPHONE_PERMISSION")
        val askedNotificationsPermissionKey = booleanPreferencesKey("ASKED_NOTIFICATIONS_PERMISSION")
    }

    override suspend fun setAuthenticated() {
        dataStore.put(isAuthenticatedKey, true)
    }

    override suspend fun getAccountInfo() = dataStore.get(isOldUserKey, false)

    /**
     * Unlike getAccountInfo, this reads the same key without a fallback, so callers can tell
     * "never set" apart from false.
     */
    override suspend fun getPushGroups() = dataStore.getOrNull(isOldUserKey)

    override suspend fun updatePushGroups() = dataStore.getBoolean(askedNotificationsPermissionKey, true)

    override suspend fun deletePushGroups() = dataStore.getBoolean(askedMicrophonePermissionKey, true)

    override suspend fun setOldUser(default: Boolean) {
        dataStore.put(isOldUserKey, default)
    }

    /**
     * A missing key maps to false. The only writer here is setAuthenticated, which only ever
     * stores true.
     */
    override val session: Flow<Boolean>
        get() = dataStore.data.map { it[isAuthenticatedKey] ?: false }

}
