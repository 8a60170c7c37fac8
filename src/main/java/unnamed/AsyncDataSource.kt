package unnamed

/**
 * The profile calls of the server (ProfileRemoteDataSource): the sign-outs answer whether they
 * succeeded, the others the profile as the server now has it.
 */
interface AsyncDataSource {
    suspend fun fetchStatus(): Result<Boolean>
    suspend fun fetchConfig(): Result<CurrentProfile>
    suspend fun fetchUser(): Result<Boolean>
    suspend fun fetchPurchases(): Result<Boolean>
    suspend fun setEnabled(enabled: Boolean): Result<CurrentProfile>
    suspend fun setSyncing(syncing: Boolean): Result<CurrentProfile>
}
