/*
 * Runs as a coroutine body that clears the stored sessions, then requests a fresh authorization
 * token on the local flow, returning null when that fails.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AuthUserSuspendLambda(
    private val interactor: AuthUserInteractorImpl
) : suspend (CoroutineScope) -> AuthorizationResult? {

    override suspend fun invoke(scope: CoroutineScope): AuthorizationResult? {
        val authRepository = interactor.authRepository
        authRepository.clearSessions()
        return authRepository.updateAuthorizationToken(isLocalFlow = true).getOrNull()
    }
}
