/*
 * Defines four string preference keys for stored location values and exposes each one as a
 * nullable read-write property on MutablePreferences. Code that edits a DataStore's preferences
 * can then read and write these values by name.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/** Keys of the user's stored locations in the banner library's preferences (JSON or plain codes). */
object LocationPreferenceKeys {
    /**
     * The values are stored under these key names, so renaming a key leaves values saved under the
     * old name unread.
     */
    val IP_ADDRESS = stringPreferencesKey("location_ip")
    val locationIpWhoKey = stringPreferencesKey("location_ip_who")
    val LOCATION_NAME_REG = stringPreferencesKey("location_name_reg")
    val LOCATION_CODE_SIM = stringPreferencesKey("location_code_sim")
}

/** The location code's name for the banner library's preferences. */
val Context.dataStore: DataStore<Preferences>
    get() = preferencesStore

/**
 * Assigning null removes the key instead of storing a value, so a later read returns null, as for
 * a key that was never set.
 */
private fun MutablePreferences.put(key: Preferences.Key<String>, value: String?) {
    if (value == null) remove(key) else set(key, value)
}

var MutablePreferences.locationIp: String?
    get() = get(LocationPreferenceKeys.IP_ADDRESS)
    set(value) = put(LocationPreferenceKeys.IP_ADDRESS, value)

var MutablePreferences.locationIpWho: String?
    get() = get(LocationPreferenceKeys.locationIpWhoKey)
    set(value) = put(LocationPreferenceKeys.locationIpWhoKey, value)

var MutablePreferences.locationNameReg: String?
    get() = get(LocationPreferenceKeys.LOCATION_NAME_REG)
    set(value) = put(LocationPreferenceKeys.LOCATION_NAME_REG, value)

var MutablePreferences.locationCodeSim: String?
    get() = get(LocationPreferenceKeys.LOCATION_CODE_SIM)
    set(value) = put(LocationPreferenceKeys.LOCATION_CODE_SIM, value)
