/*
 * Authorizes with a token, logs out and exposes a nullable user id.
 */
package unnamed

interface UserIdRepository {
    suspend fun authorize(token: String)

    suspend fun logout()

    val userId: Long?
}
