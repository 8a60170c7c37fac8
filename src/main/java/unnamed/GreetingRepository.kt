package unnamed

/**
 * The cache of the app integrity check (IntegrityDataStore): when it last ran and its verdict,
 * so that a recent verdict is reused instead of asking for a new token.
 */
interface GreetingRepository {
    /** Saves when the check last ran, in epoch milliseconds. */
    suspend fun saveLastCheckTime(time: Long)
    /** When the check last ran, in epoch milliseconds; null before the first one. */
    suspend fun getLastCheckTime(): Long?
    suspend fun saveLastResult(result: CheckResult)
    /** The last verdict; NotChecked before the first one. */
    suspend fun getLastResult(): CheckResult
}
