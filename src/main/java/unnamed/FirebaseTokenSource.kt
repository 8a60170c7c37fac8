/*
 * Returns a Firebase token wrapped in Result; forceRefresh defaults to false.
 */
package unnamed

interface FirebaseTokenSource {
    suspend fun getFirebaseToken(forceRefresh: Boolean = false): Result<String>
}
