/*
 * Keeps two launch-related boolean flags in a preferences DataStore under the fixed keys in the
 * companion object. The setters write true, and clearFirstAppLaunch writes false. The readers take
 * one snapshot of the data and report false when a key was never written.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first

internal class AppStateRepository(private val dataStore: DataStore<Preferences>) : IntegrityChecker {

    override suspend fun setFirstAppLaunch() = dataStore.setBoolean(firstAppLaunchKey, true)

    override suspend fun clearFirstAppLaunch() = dataStore.putBoolean(firstAppLaunchKey, false)

    override suspend fun setWaitBillingInit() = dataStore.setBoolean(waitBillingInitKey, true)

    /**
     * first() reads a single snapshot, so writes made after this call are not seen by it.
     */
    override suspend fun isFirstAppLaunch(): Boolean = dataStore.data.first()[firstAppLaunchKey] ?: false

    override suspend fun isBillingInitWaitingEnabled(): Boolean = dataStore.data.first()[waitBillingInitKey] ?: false

    companion object {
        private val firstAppLaunchKey = booleanPreferencesKey("FIRST_APP_LAUNCH")
        private val waitBillingInitKey = booleanPreferencesKey("WAIT_BILLING_INIT")
    }
}
