/*
 * Stores boolean flags in a Preferences DataStore under keys named by the caller. setBoolean can
 * only turn a flag on, and getBoolean reads it once.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DataStoreBooleanRepository(
    val dataStore: DataStore<Preferences>
) : BooleanRepository {

    override suspend fun setBoolean(key: String) {
        val preferencesKey = booleanPreferencesKey(key)
        dataStore.edit { prefs ->
            prefs[preferencesKey] = true
        }
    }

    override suspend fun getBoolean(key: String): Boolean {
        val preferencesKey = booleanPreferencesKey(key)
        // first() takes the current snapshot and stops collecting; a key that was never set reads
        // as false.
        return dataStore.data.map { prefs ->
            prefs[preferencesKey] ?: false
        }.first()
    }
}
