/*
 * Suspends on refreshing the authorization token, called with false, and returns the repository's
 * Result.
 */
package unnamed

class UpdateAuthTokenContinuation(
    private val repository: UserAuthRepositoryImpl,
) {
    suspend operator fun invoke(): Result<Unit> = repository.updateAuthorizationToken(false)
}
