package unnamed

import kotlinx.coroutines.flow.SharedFlow

/** Keeps the API token of the signed-in user. */
interface TokenStorage {
    /** The current token, or null once it is cleared; new collectors get the latest value. */
    val token: SharedFlow<String?>

    /** The stored token with its expiry, or null when none is stored. */
    fun readToken(): TokenData?

    suspend fun saveToken(tokenData: TokenData)

    /** Runs [lockAction] while no other token read or write can run. */
    suspend fun <R> lockTokenAccess(lockAction: suspend () -> R): R

    suspend fun clearToken()
}
