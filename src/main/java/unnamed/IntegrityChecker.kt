package unnamed

/**
 * Start-up flags kept across launches: whether this is the app's first launch (cleared once the
 * first-launch event is sent), and whether the start screen waits for billing to initialise.
 */
interface IntegrityChecker {
    suspend fun setFirstAppLaunch()
    suspend fun clearFirstAppLaunch()
    suspend fun setWaitBillingInit()
    suspend fun isFirstAppLaunch(): Boolean
    suspend fun isBillingInitWaitingEnabled(): Boolean
}
