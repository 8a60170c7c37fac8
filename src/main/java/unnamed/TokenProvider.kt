/*
 * A contract to request, observe, store and register tokens. TokenData pairs a token with its
 * hash, and TokenRetryException says whether a retry is possible.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

interface TokenProvider {
    suspend fun requestToken(): Result<TokenData>

    fun observeTokens(): StateFlow<CheckResult>

    suspend fun storeToken(result: CheckResult, force: Boolean): Unit

    suspend fun registerToken(data: TokenData): Result<Boolean>

    data class TokenData(val token: String, val hash: String)

    class TokenFailureException : Exception()

    class TokenRetryException(val isRetryable: Boolean) : Exception()
}
