/*
 * Keeps one referral id string in a preferences DataStore under REFERRAL_ID: saveNumber writes it,
 * fetchActiveNumber reads the current value, and fetchNumbers clears it.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.firstOrNull

class ReferralStoreImpl(val dataStore: DataStore<Preferences>) : ReferralStore {

    companion object {
        val referralIdKey = stringPreferencesKey("REFERRAL_ID")
    }

    override suspend fun fetchActiveNumber(): String? {
        // Returns null when the data flow emits nothing or the key is unset.
        return dataStore.data.firstOrNull()?.get(referralIdKey)
    }

    override suspend fun fetchNumbers() {
        // Removes REFERRAL_ID and reads nothing.
        dataStore.edit { it.remove(referralIdKey) }
    }

    override suspend fun saveNumber(number: String) {
        dataStore.put(referralIdKey, number)
    }
}
