/*
 * Persists call quality as an int DataStore preference under the CALL_QUALITY key.
 * observeCallQuality wraps the preferences stream in CallQualityFlow.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CallQualityManagerImpl(
    private val scope: CoroutineScope,
    private val dataStore: DataStore<Preferences>,
) : CallQualityManager {
    override fun observeCallQuality(): CallQualityFlow = CallQualityFlow(dataStore.data)

    /**
     * The write is launched in scope and not awaited, so this returns before the value is stored.
     */
    override fun setCallQuality(quality: Int) {
        scope.launch {
            dataStore.putValue(callQualityKey, quality)
        }
    }

    companion object {
        @JvmField
        val callQualityKey: Preferences.Key<Int> = intPreferencesKey("CALL_QUALITY")
    }
}
