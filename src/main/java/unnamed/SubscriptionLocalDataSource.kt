package unnamed

interface SubscriptionLocalDataSource {
    suspend fun getUserPurchase(id: String): UserPurchase?
    suspend fun deleteUserPurchase(id: String)
    /**
     * The block runs with ExpiryState as its receiver.
     */
    suspend fun runInTransaction(block: suspend ExpiryState.() -> Unit)
}
