/*
 * Serves the auth repository contract from injected stores: authorize and register both end in
 * performRequest, which runs the authentication lambda on the IO dispatcher. loadAll, onDebugClick
 * and loadProfile each make one localSource call on IO and run fetchStatus only when that call
 * succeeds with true. fetchStatus reads the auth provider, then clears sessions and logs out.
 * Failures along these paths are logged with Timber.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

class UserAuthRepositoryImpl(
    val preferences: AuthRepository3,          // field #0
    val tokenStorage: TokenStorage,          // field #1
    val settingsStore: PreferencesStore,                    // field #2
    val remoteSource: SearchDataSource,                              // field #3
    val localSource: AsyncDataSource,                                    // field #4
    val mapper: NumberRepository,   // field #5
    val logger: BillingDataSource,                            // field #6
    val connectionChecker: AppAnalyticsTracker,                  // field #7
    val dispatcher: ConfigSource, // field #8
    val converter: AnalyticsTracker2,         // field #9
    val cleanup: UserIdRepository,      // field #10
) : UserAuthRepository {

    /**
     * Goes straight to performRequest with verified set to false, skipping the verification that
     * register does.
     */
    override suspend fun authorize(request: AuthRequest): Result<AuthSuccessResult> {
        return this.performRequest(request, false)
    }

    override suspend fun loadAll() {
        withContext(Dispatchers.IO) {
            loadAllLambda(this@UserAuthRepositoryImpl)
        }
    }

    override suspend fun onDebugClick() {
        withContext(Dispatchers.IO) {
            onDebugClickLambda(this@UserAuthRepositoryImpl)
        }
    }


    /**
     * Emits true while a token is stored and false while it is null, one Boolean per token
     * emission.
     */
    override fun buildTokenRequest(): Flow<Boolean> {
        val tokenFlow = tokenStorage.token
        return tokenFlow.map { it != null }
    }

    /**
     * The provider is read before any clearing, so it reflects the profile as it was; a null
     * profile or provider gives UNKNOWN.
     */
    override suspend fun fetchStatus(): AuthProvider {
        val profile = remoteSource.searchContacts()
        val status = profile?.authProvider ?: AuthProvider.UNKNOWN

        preferences.clearSessions()

        remoteSource.fetchCountries()

        cleanup.logout()

        return status
    }

    override suspend fun register(
        request: AuthRequest,
        list: List<Any>
    ): Result<AuthSuccessResult> {
        // Each item is turned into a string before verification; the verification's Boolean
        // becomes performRequest's verified flag, and a failure at either step surfaces as a
        // failed Result through mapCatching.
        val result = preferences.verifyTransactions(list.map { it.toString() }).mapCatching { verified ->
            performRequest(request, verified).getOrThrow()
        }
        // Failures are logged at debug level but still returned to the caller.
        result.exceptionOrNull()?.let { Timber.d(it) }
        return result
    }

    override suspend fun loadProfile() {
        withContext(Dispatchers.IO) {
            loadProfileLambda(this@UserAuthRepositoryImpl)
        }
    }

    suspend fun performRequest(
        request: AuthRequest,
        verified: Boolean
    ): Result<AuthSuccessResult> {
        return withContext(Dispatchers.IO) {
            AuthenticateInternalLambda(this@UserAuthRepositoryImpl, request, verified)()
        }
    }

    override suspend fun updateToken(flag: Boolean) {
        this.preferences.updateAuthorizationToken(flag)
    }
}

/**
 * The three sign-outs: the server's (every device, this device, the session), then, once the
 * server confirms, the local one (fetchStatus: sessions, the stored user and its id dropped).
 */
private suspend fun loadAllLambda(repository: UserAuthRepositoryImpl) =
    signOut(repository) { repository.localSource.fetchPurchases() }

private suspend fun onDebugClickLambda(repository: UserAuthRepositoryImpl) =
    signOut(repository) { repository.localSource.fetchStatus() }

private suspend fun loadProfileLambda(repository: UserAuthRepositoryImpl) =
    signOut(repository) { repository.localSource.fetchUser() }

/**
 * Only a success with true triggers fetchStatus; false does nothing and a failed Result is only
 * logged, while an exception thrown by fetchStatus inside onSuccess propagates.
 */
private suspend fun signOut(repository: UserAuthRepositoryImpl, remote: suspend () -> Result<Boolean>) {
    remote().onSuccess { signedOut -> if (signedOut) repository.fetchStatus() }
        .onFailure { Timber.d(it) }
}
