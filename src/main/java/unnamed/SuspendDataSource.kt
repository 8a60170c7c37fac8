/*
 * Declares suspending data operations for authentication, token refresh, request sending and
 * profile storage; only sendRequest reports its outcome through a returned Result.
 */
package unnamed

interface SuspendDataSource {
    suspend fun loadAuthState(): AuthState

    suspend fun syncItem(profile: Profile, count: Int)

    suspend fun sendRequest(params: ResendParams): Result<Unit>

    suspend fun refreshToken()

    suspend fun signIn(nameOrEmail: String, password: String?, shouldRemember: Boolean)

    suspend fun deleteItem(profile: Profile)

    suspend fun saveItem(profile: Profile)

    suspend fun fetchByPhone(number: String)

    suspend fun updateProfile(userProfile: UserProfile, token: String?)
}
