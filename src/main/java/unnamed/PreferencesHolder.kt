/*
 * Reads boolean flags from a Preferences DataStore and defines two of them as shared keys.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class PreferencesHolder(@JvmField val dataStore: DataStore<Preferences>) {

    // an unset key reads as true
    suspend fun readBooleanPreference(
            store: DataStore<Preferences>,
            key: Preferences.Key<Boolean>
    ): Boolean {
        // Reads from the store argument rather than the dataStore field; first() takes a single
        // snapshot, so later changes aren't seen by this call.
        return store.data.map { it[key] }.first() ?: true
    }



    companion object {
        @JvmField
        val userNumbersTutorialKey = booleanPreferencesKey("SHOW_USER_NUMBERS_TUTORIAL")
        @JvmField
        val homeTutorialKey = booleanPreferencesKey("SHOW_HOME_TUTORIAL")
    }
}
