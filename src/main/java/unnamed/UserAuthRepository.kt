package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's account (UserAuthRepositoryImpl): sign-in and registration, the profile, and
 * whether a session token is held.
 */
interface UserAuthRepository {
    suspend fun authorize(request: AuthRequest): Result<AuthSuccessResult>
    suspend fun loadAll()
    suspend fun onDebugClick()

    /**
     * Emits whether a session token is stored, again on every change.
     */
    fun buildTokenRequest(): Flow<Boolean>
    suspend fun fetchStatus(): AuthProvider
    suspend fun register(request: AuthRequest, list: List<Any>): Result<AuthSuccessResult>
    suspend fun loadProfile()
    suspend fun updateToken(flag: Boolean)
}

/** The account operations under the name the sign-in screen uses (it authorizes a signed-in user). */
typealias AuthServiceInteractor = UserAuthRepository
