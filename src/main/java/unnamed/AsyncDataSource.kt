package unnamed

/**
 * Suspending data operations; each returns an untyped result for the caller to interpret.
 */
internal interface AsyncDataSource {

    suspend fun fetchStatus(): Any?

    suspend fun fetchConfig(): Any?

    suspend fun fetchUser(): Any?

    suspend fun fetchPurchases(): Any?

    suspend fun setEnabled(enabled: Boolean): Any?

    suspend fun setSyncing(syncing: Boolean): Any?
}
