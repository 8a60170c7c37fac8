/*
 * Migration step that copies SharedPreferences entries into a DataStore Preferences snapshot
 * without overwriting keys already there. Existing key names are collected, shared entries with
 * those names are dropped, and the rest are written into a mutable copy under a typed key chosen
 * from the value's runtime type. The copy is then frozen and returned as new Preferences.
 */
package unnamed

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

class PreferencesMigration : suspend (SharedPreferencesView, Preferences) -> Preferences {

    override suspend fun invoke(
        sharedPreferencesView: SharedPreferencesView,
        currentData: Preferences
    ): Preferences {
        // Matching is by name only, so an existing key of any type blocks a shared entry with the
        // same name.
        val currentKeys = currentData.asMap().keys.map { it.name }
        val isMigratedSharedPrefs = sharedPreferencesView
            .getAll()
            .filterNot {
                it.key in currentKeys
            }

        return currentData
            .toMutablePreferences()
            .apply {

                // Values of types not listed in the when below are skipped silently; a Double, for
                // example, is not copied.
                isMigratedSharedPrefs.forEach { (key, value) ->
                    when (value) {
                        is Boolean -> set(booleanPreferencesKey(key), value)
                        is Float -> set(floatPreferencesKey(key), value)
                        is Int -> set(intPreferencesKey(key), value)
                        is Long -> set(longPreferencesKey(key), value)
                        is String -> set(stringPreferencesKey(key), value)
                        is Set<*> -> set(stringSetPreferencesKey(key), value as Set<String>)
                    }
                }
            }
            .toPreferences()
    }

}
