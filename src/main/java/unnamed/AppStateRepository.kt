package unnamed

internal class AppStateRepository(private val dataStore: DataStore<Preferences>) : IntegrityChecker {

    override suspend fun setFirstAppLaunch() = dataStore.setBoolean(firstAppLaunchKey, true)

    /**
     * Writes false under the same key that setFirstAppLaunch sets to true.
     */
    override suspend fun clearFirstAppLaunch() = dataStore.putBoolean(firstAppLaunchKey, false)

    override suspend fun setWaitBillingInit() = dataStore.setBoolean(waitBillingInitKey, true)

    companion object {
        private val firstAppLaunchKey = booleanPreferencesKey("FIRST_APP_LAUNCH")
        private val waitBillingInitKey = booleanPreferencesKey("WAIT_BILLING_INIT")
    }
}
