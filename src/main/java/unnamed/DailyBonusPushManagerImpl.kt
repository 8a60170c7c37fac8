/*
 * Persists the daily bonus as a JSON string under one preferences key and exposes it as a flow.
 */
package unnamed

import com.belrelix.second.phone.core.data.model.DailyBonus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

internal class DailyBonusPushManagerImpl(
    private val scope: CoroutineScope,
    private val dataStore: DataStore<Preferences>,
    private val json: Json,
) : DailyBonusObservable {
    companion object {
        private val dailyBonusKey = stringPreferencesKey("DailyBonusKey")
    }

    /**
     * The write runs in a coroutine launched on scope, so this returns before the DataStore edit
     * finishes. A null bonus removes the key instead of storing anything.
     */
    override fun setDailyBonus(dailyBonus: DailyBonus?) {
        scope.launch {
            val data = dailyBonus?.let { json.encodeToString(DailyBonus.serializer(), it) }
            dataStore.edit { if (data == null) it.remove(dailyBonusKey) else it[dailyBonusKey] = data }
        }
    }

    /**
     * Each new preferences snapshot is decoded again. A missing key yields null.
     */
    override fun observeDailyBonus(): Flow<DailyBonus?> =
        dataStore.data.map { preferences -> preferences[dailyBonusKey]?.let { json.decodeFromString(DailyBonus.serializer(), it) } }
}
