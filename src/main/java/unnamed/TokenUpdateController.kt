package unnamed

import com.belrelix.second.phone.core.api.model.request.LoginRequest
import com.belrelix.second.phone.core.api.model.response.ResponseWrapper
import java.time.Instant
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

internal class TokenUpdateController(
    private val firebaseTokenProvider: FirebaseTokenSource,
    private val deviceIdProvider: DeviceIdSource,
    private val tokenStorage: TokenStorage,
    private val authService: AuthService,
    private val jsonMapper: JsonCodec,
    private val referralsInteractor: NumberRepository,
    private val userIdWorkerManager: TokenWorkScheduler
) {

    private val updateMutex: ConnectionMutex = MutexFactory.create()

    /**
     * Callers are serialized here, so one that waited behind a refresh sees the newly saved token
     * and returns Success without logging in again, unless forced.
     */
    suspend fun updateIfNeeded(forceUpdate: Boolean): LoginResult<Unit> = updateMutex.withLock2 {
        val token = tokenStorage.getToken()
        if (!forceUpdate && token != null && !TokenExpiryChecker.isExpired(token)) {
            LoginResult.Success(Unit)
        } else {
            withContext(Executors.newSingleThreadExecutor().asCoroutineDispatcher()) {
                tokenStorage.runExclusive {
                    updateToken(forceUpdate)
                }
            }
        }
    }

    suspend fun removeToken() {
        // Takes the same lock as updates, so clearing never interleaves with a token being saved.
        updateMutex.withLock2 {
            tokenStorage.clearToken()
        }
    }

    private suspend fun updateToken(forceUpdate: Boolean): LoginResult<Unit> =
        updateTokenRequest(forceUpdate)
            .checkIsUserDeactivated()

    private suspend fun updateTokenRequest(forceUpdate: Boolean): LoginResult<Unit> = makeRequest {
        // A failed Firebase token lookup throws here, before any login request is sent.
        val firebaseToken = firebaseTokenProvider.getFirebaseToken(forceUpdate).getOrThrow()
        val deviceId = deviceIdProvider.getDeviceId()
        val referralNumber = referralsInteractor.fetchActiveNumber()

        val request = LoginRequest(
            firebaseToken,
            deviceId,
            referralNumber
        )

        val wrapper = authService.login(request)
        // A response without data becomes an ApiException; if the wrapper is not an Error, each
        // field prints as null.
        val response = wrapper.data ?: run {
            val error = wrapper as? ResponseWrapper.Error
            throw ApiException("${error?.code}: ${error?.message}\n ${error?.details}")
        }

        // These run before the token is saved, so if either throws, no new token is stored.
        referralsInteractor.fetchNumbers()
        userIdWorkerManager.schedule(response.token)

        // For example, expiresIn of 3600 gives an expiry one hour from now.
        tokenStorage.saveToken(
            TokenData(
                userId = response.token,
                expiryTime = Instant.now().plusSeconds(response.expiresIn)
            )
        )
    }

    // A deactivated user's stored token is cleared; without a stored token a forced login is retried
    private suspend fun LoginResult<Unit>.checkIsUserDeactivated(): LoginResult<Unit> {
        // Only HTTP errors are inspected; every other result passes through unchanged.
        val error = this as? LoginResult.Error.HttpError ?: return this

        val userId = tokenStorage.getToken()

        return if (error.isUserDeactivated()) {
            if (userId != null) {
                tokenStorage.clearToken()
                this
            } else {
                // The retry's result is not checked again, so at most one extra login happens.
                updateTokenRequest(forceUpdate = true)
            }
        } else {
            this
        }
    }

    private fun LoginResult.Error.HttpError.isUserDeactivated(): Boolean {
        return parseError(jsonMapper).exceptionOrNull() is ValidationException2
    }
}
