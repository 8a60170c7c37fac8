/*
 * Writes the location into the preferences under locationKey, storing an empty string for null.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class SetLocationRegAction(private val location: String?) {
    suspend operator fun invoke(store: MutablePreferences) {

        with(PreferenceKeys) {

            keyA

            store[locationKey] = location.orEmpty()
        }
    }
}
