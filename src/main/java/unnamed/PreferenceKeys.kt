package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * Keys of the banner library's stored events, impressions and config, each kept as JSON text.
 */
object PreferenceKeys {
    val EVENTS = stringPreferencesKey("events")
    val IMPRESSIONS = stringPreferencesKey("impressions")
    val CONFIG = stringPreferencesKey("config")
}

/**
 * The banner library's preferences file, one per process.
 */
val Context.preferencesStore: DataStore<Preferences> by preferencesDataStore(name = "sollebex_preferences")
