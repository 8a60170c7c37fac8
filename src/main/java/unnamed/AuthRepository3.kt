/*
 * Declares suspending operations to refresh the authorization token, clear sessions and verify
 * transactions.
 */
package unnamed

interface AuthRepository3 {

    suspend fun updateAuthorizationToken(forceUpdate: Boolean = false): Result<Unit>

    suspend fun clearSessions()

    suspend fun verifyTransactions(transactions: List<String>): Result<Boolean>
}
