/*
 * Reads and writes two keys in a preferences DataStore while implementing the contact-lookup
 * interface. getContacts returns the stored microphone first-attempt flag, and getContactById
 * stores its argument under the last-updated timestamp key.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

class CallPreferencesStore(
    private val dataStore: DataStore<Preferences>,
) : ContactLookupSource {

    companion object {
        val LAST_UPDATED_KEY = longPreferencesKey("LAST_UPDATED_TIMESTAMP_CALLS")
        val FIRST_ATTEMPT_MICROPHONE_KEY = booleanPreferencesKey("FIRST_ATTEMPT_MICROPHONE_PERMISSION")
    }

    override suspend fun getContacts(): Boolean {
        // Defaults to true, so until something writes this key the caller sees true.
        return dataStore.readValue(key = FIRST_ATTEMPT_MICROPHONE_KEY, defValue = true)
    }

    override suspend fun getContactById(timestamp: Long) {
        // Overwrites any earlier value; nothing in this class reads the key back.
        dataStore.writeValue(
            key = LAST_UPDATED_KEY,
            value = timestamp
        )
    }
}
