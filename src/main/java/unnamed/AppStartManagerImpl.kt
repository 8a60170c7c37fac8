/*
 * Keeps app-start bookkeeping in a Preferences DataStore: a launch counter, a flag for whether the
 * open-app ad was shown and a flag for whether the main fragment was opened. The three properties
 * expose these values as flows that fall back to 0 or false while a key is unset. Each setter
 * launches its write in the injected scope and returns at once, so a flow shows the new value only
 * after that write finishes. Counting a start also clears the ad flag, so each launch begins with
 * it false.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class AppStartManagerImpl(
    private val coroutineScope: CoroutineScope,
    private val dataStore: DataStore<Preferences>,
) : Controller {

    companion object {
        val APP_LAUNCH_COUNT_KEY = intPreferencesKey("APP_LAUNCH_COUNT")
        val OPEN_APP_AD_SHOWN_KEY = booleanPreferencesKey("OPEN_APP_AD_SHOWN")
        val MAIN_FRAGMENT_OPENED_KEY = booleanPreferencesKey("MAIN_FRAGMENT_OPENED")
    }

    override val router: Flow<Int>
        get() = dataStore.getFlow(APP_LAUNCH_COUNT_KEY, 0)

    override val lifecycleHandler: Flow<Boolean>
        get() = dataStore.getFlow(OPEN_APP_AD_SHOWN_KEY, false)

    override val adapterHolder: Flow<Boolean>
        get() = dataStore.getFlow(MAIN_FRAGMENT_OPENED_KEY, false)

    override fun increaseAppStartCount() {
        coroutineScope.launch {
            val count = dataStore.getFromData(APP_LAUNCH_COUNT_KEY, 0)
            dataStore.put(APP_LAUNCH_COUNT_KEY, count + 1)
            dataStore.put(OPEN_APP_AD_SHOWN_KEY, false)
        }
    }

    override fun setOpenAdShown() {
        coroutineScope.launch {
            dataStore.put(OPEN_APP_AD_SHOWN_KEY, true)
        }
    }

    override fun setMainFragmentOpened(opened: Boolean) {
        coroutineScope.launch {
            dataStore.put(MAIN_FRAGMENT_OPENED_KEY, opened)
        }
    }
}
