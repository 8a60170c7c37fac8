/*
 * Persists integrity check state in a Preferences DataStore: the time of the last check, and the
 * last result split into a kind string plus two flags. Writes go through dataStore.edit with small
 * action objects that set keys on the MutablePreferences. Reads take the first snapshot of
 * dataStore.data. The companion keys are shared by both sides, so the strings that
 * CheckIntegrityAction writes must match the ones getLastResult compares against.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * IntegrityDataStore
 * Manages integrity check data using DataStore.
 */
class IntegrityDataStore (
    private val dataStore: DataStore<Preferences>
) : GreetingRepository {

    /**
     * Save the last update time of the integrity check
     */
    override suspend fun saveLastCheckTime(time: Long) {
        // RetryDelayAction writes only lastUpdateTimeKey, so any stored result keys keep their
        // values.
        dataStore.edit(
            RetryDelayAction(time)
        )
    }

    /**
     * Get the last update time of the integrity check
     */
    override suspend fun getLastCheckTime(): Long? =
        dataStore
            .data
            .map { modernMicrophoneGrantDispatcher ->
                modernMicrophoneGrantDispatcher[lastUpdateTimeKey]
            }
            .first()

    /**
     * Keys shared by the write actions and the readers; renaming a key string leaves values stored
     * under the old name unread.
     */
    internal companion object AppIntegrityCacheKeys {
        val lastUpdateTimeKey = longPreferencesKey("last_update_time")
        val integrityTypeKey = stringPreferencesKey("integrity_type")
        val integrityResultKey = booleanPreferencesKey("integrity_result")
        val noPlayMarketKey = booleanPreferencesKey("no_play_market")
    }

    /**
     * Save the result of the integrity check
     */
    override suspend fun saveLastResult(result: CheckResult) {
        dataStore.edit(
            CheckIntegrityAction(result = result),
        )
    }

    /**
     * Get the last known integrity result
     */
    override suspend fun getLastResult(): CheckResult {
        // Reads a single snapshot so the kind and both flags come from the same stored state.
        val preferences = dataStore.data.first()

        // A missing or unknown kind, including after NotChecked removed it, yields NotChecked. A
        // Checked result with absent flags falls back to false. An Error is rebuilt with a fixed
        // message because only its kind is stored.
        return when (preferences[integrityTypeKey]) {
            "checked" -> CheckResult.Checked(
                result = preferences[integrityResultKey] ?: false,
                deviceWithoutPlayMarket = preferences[noPlayMarketKey] ?: false
            )
            "error" -> CheckResult.Error(
                Exception("Persisted error state")
            )
            else -> CheckResult.NotChecked
        }
    }

    /** Stores [time] as the time of the last check. */
    private class RetryDelayAction(private val time: Long) : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(preferences: MutablePreferences) {
            preferences[lastUpdateTimeKey] = time
        }
    }

    /** Stores [result]: its kind ("checked" or "error", none for NotChecked) and its flags. */
    private class CheckIntegrityAction(private val result: CheckResult) : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(preferences: MutablePreferences) {
            when (result) {
                is CheckResult.Checked -> {
                    preferences[integrityTypeKey] = "checked"
                    preferences[integrityResultKey] = result.result
                    preferences[noPlayMarketKey] = result.deviceWithoutPlayMarket
                }
                is CheckResult.Error -> preferences[integrityTypeKey] = "error"
                // Removing only the kind makes getLastResult return NotChecked; the earlier flag
                // values stay stored but are ignored.
                CheckResult.NotChecked -> preferences.remove(integrityTypeKey)
            }
        }
    }
}
