package unnamed

interface SubscriptionLocalDataSource {
    suspend fun getUserPurchase(id: String): UserPurchase?
    suspend fun deleteUserPurchase(id: String)
    /**
     * The block is handed the ExpiryState.
     */
    suspend fun runInTransaction(block: suspend (ExpiryState) -> Unit)
}

/** A number of the user's account, looked up by its number. */
typealias UserPurchase = UserPhoneNumber
