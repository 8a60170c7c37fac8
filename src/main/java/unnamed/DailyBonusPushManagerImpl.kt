package unnamed

import com.belrelix.second.phone.core.data.model.DailyBonus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class DailyBonusPushManagerImpl(
    private val scope: CoroutineScope,
    private val dataStore: DataStore<Preferences>,
    private val json: JsonConverter,
) : DailyBonusObservable {
    companion object {
        private val dailyBonusKey = stringPreferencesKey("DailyBonusKey")
    }

    override fun setDailyBonus(dailyBonus: DailyBonus?) {
        scope.launch {
            val data = dailyBonus?.let { json.encode(DailyBonus.serializer(), it) }
            dataStore.putValue(dailyBonusKey, data)
        }
    }

    override fun observeDailyBonus() = DailyBonusFlow(dataStore.data, this)
}
