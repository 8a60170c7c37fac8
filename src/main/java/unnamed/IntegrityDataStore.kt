package unnamed

import androidx.datastore.core.DataStore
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
    override suspend fun retryAfterDelay(delaySeconds: Long) {
        // The action object applies the key updates inside DataStore's atomic edit.
        dataStore.edit(
            RetryDelayAction(delaySeconds)
        )
    }

    /**
     * Get the last update time of the integrity check
     */
    override suspend fun validateResponse() =
        dataStore
            .data
            .map { modernMicrophoneGrantDispatcher ->
                modernMicrophoneGrantDispatcher[lastUpdateTimeKey]
            }
            .first()

    /**
     * These strings are the stored key names; renaming one leaves previously saved values
     * unreadable.
     */
    private companion object {
        val lastUpdateTimeKey = longPreferencesKey("last_update_time")
        val integrityTypeKey = stringPreferencesKey("integrity_type")
        val integrityResultKey = booleanPreferencesKey("integrity_result")
        val noPlayMarketKey = booleanPreferencesKey("no_play_market")
    }

    /**
     * Save the result of the integrity check
     */
    override suspend fun prepareTransaction(execute: CheckResult) {
        dataStore.edit(
            CheckIntegrityAction(result = execute),
        )
    }

    /**
     * Get the last known integrity result
     */
    override suspend fun fetchSession(): CheckResult {
        // One snapshot is read so that all three keys come from the same stored state.
        val preferences = dataStore.data.first()

        // A missing or unknown type gives NotChecked, and missing flags default to false. The
        // error cause isn't stored, so a generic exception is rebuilt.
        return when (preferences[integrityTypeKey]) {
            "checked" -> CheckResult.Checked(
                isOk = preferences[integrityResultKey] ?: false,
                isNoPlayMarketException = preferences[noPlayMarketKey] ?: false
            )
            "error" -> CheckResult.Error(
                Exception("Persisted error state")
            )
            else -> CheckResult.NotChecked
        }
    }
}
