package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first

/**
 * Returns the value stored under [key]; when nothing is stored yet, writes `false` and returns it.
 */
suspend fun DataStore<Preferences>.getAndSetDefault(
    key: Preferences.Key<Boolean>
): Boolean {
    // Only the first snapshot of the data is read.
    val stored = data.first()[key]
    if (stored != null) {
        return stored
    }
    val defaultValue = false
    // Persisting the default means later reads find false instead of an absent key.
    edit { it[key] = defaultValue }
    return defaultValue
}
