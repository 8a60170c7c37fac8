/*
 * Exposes the repository's clearUser as a suspend call and returns its result.
 */
package unnamed

class ClearUserContinuation(private val repository: UserAuthRepositoryImpl) {
    suspend fun clearUser() = repository.clearUser()
}
