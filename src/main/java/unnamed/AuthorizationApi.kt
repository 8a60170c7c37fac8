package unnamed

/**
 * The session token of the API: refreshed before authorized calls, reset on sign-out, and the
 * registration of a user of the older app by its purchase transactions.
 */
interface AuthorizationApi {

    suspend fun updateAuthorizationToken(forceUpdate: Boolean): Result<Unit>

    suspend fun resetAuthorizationToken()

    suspend fun register(transactions: List<String>): Result<Boolean>
}
