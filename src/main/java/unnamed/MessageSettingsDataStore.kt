/*
 * Keeps two message settings in a Preferences DataStore: the opt-in group as a string and the last
 * sync time as a long, each edit writing one key atomically.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

/**
 * MessageSettingsStore over the app's preferences: the send opt-in group (A/B) and the last
 * message sync time.
 */
class MessageSettingsDataStore(private val dataStore: DataStore<Preferences>) : MessageSettingsStore {

    /**
     * Returns the stored opt-in group under the token name, read once from the current snapshot
     * with first(); null until setAbGroup stores one.
     */
    override suspend fun getToken(): String? = dataStore.data.first()[OPT_IN_GROUP]

    override suspend fun setLastSyncTimestamp(timestamp: Long) {
        dataStore.edit { it[LAST_SYNC_TIMESTAMP] = timestamp }
    }

    override suspend fun setAbGroup(group: String) {
        dataStore.edit { it[OPT_IN_GROUP] = group }
    }

    private companion object {
        val OPT_IN_GROUP = stringPreferencesKey("messages_opt_in_group")
        val LAST_SYNC_TIMESTAMP = longPreferencesKey("messages_last_sync_timestamp")
    }
}
