package unnamed

import androidx.datastore.preferences.core.Preferences

class DataStoreBooleanRepository(
    val dataStore: PreferencesStore<Preferences>
) : BooleanRepository {

    /**
     * Always writes true, so this repository cannot turn a flag back off.
     */
    override suspend fun setBoolean(key: String) {
        val preferencesKey = Preferences.Key<Boolean>(key)
        dataStore.edit { prefs ->
            prefs[preferencesKey] = true
        }
    }

    override suspend fun getBoolean(key: String): Boolean {
        val preferencesKey = Preferences.Key<Boolean>(key)
        // Keys never written read as false.
        return dataStore.data.map { prefs ->
            prefs[preferencesKey] ?: false
        }.first()
    }
}
