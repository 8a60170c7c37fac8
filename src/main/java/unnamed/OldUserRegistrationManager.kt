package unnamed

/**
 * Registers a user of the older app by the purchase transactions it made there.
 */
interface OldUserRegistrationManager {

    suspend fun verifyTransactions(transactions: List<String>): Result<Boolean>
}
