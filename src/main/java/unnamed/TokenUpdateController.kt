/*
 * Keeps the login token current. updateIfNeeded returns at once when a stored token exists, is
 * unexpired and no update is forced; otherwise it logs in again and saves the new token. The mutex
 * serializes updates and removals, so a waiting caller re-reads the token after the previous
 * update finished. Each login runs through makeRequest, which turns failures into Result2 errors,
 * and then through checkIsUserDeactivated.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.belrelix.second.phone.core.api.model.request.LoginRequest
import com.belrelix.second.phone.core.api.model.response.ResponseWrapper
import kotlinx.serialization.json.Json
import java.time.Instant
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

internal class TokenUpdateController(
    private val firebaseTokenProvider: FirebaseTokenSource,
    private val deviceIdProvider: DeviceIdSource,
    private val tokenStorage: TokenStorage,
    private val authService: AuthService,
    private val jsonMapper: Json,
    private val referralsInteractor: ReferralStore,
    private val userIdWorkerManager: TokenWorkScheduler
) {

    private val updateMutex: Mutex = Mutex()

    /**
     * Backed by one thread, so every login this controller runs executes on that same thread.
     */
    private val updateDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    suspend fun updateIfNeeded(forceUpdate: Boolean): Result2<Unit> = updateMutex.withLock {
        val token = tokenStorage.readToken()
        // For example, forceUpdate false with a stored, unexpired token skips the network, while a
        // missing or expired token, or forceUpdate true, leads to a login.
        if (!forceUpdate && token != null && !TokenExpiryChecker.isExpired(token)) {
            Result2.Success(Unit)
        } else {
            withContext(updateDispatcher) {
                // The whole login, including saveToken, runs inside tokenStorage.lockTokenAccess.
                tokenStorage.lockTokenAccess {
                    updateToken(forceUpdate)
                }
            }
        }
    }

    /**
     * Takes the same mutex, so clearing never happens in the middle of an update.
     */
    suspend fun removeToken() {
        updateMutex.withLock {
            tokenStorage.clearToken()
        }
    }

    private suspend fun updateToken(forceUpdate: Boolean): Result2<Unit> =
        updateTokenRequest(forceUpdate)
            .checkIsUserDeactivated()

    private suspend fun updateTokenRequest(forceUpdate: Boolean): Result2<Unit> = makeRequest {
        // getOrThrow turns a failed Firebase token fetch into an exception, which makeRequest maps
        // like any other failure.
        val firebaseToken = firebaseTokenProvider.getFirebaseToken(forceUpdate).getOrThrow()
        val deviceId = deviceIdProvider.getDeviceId()
        val referralNumber = referralsInteractor.fetchActiveNumber()

        val request = LoginRequest(
            firebaseToken,
            deviceId,
            referralNumber
        )

        val wrapper = authService.login(request)
        // A wrapper without data fails this login; if it is not an Error wrapper, the message
        // shows null for code, message and error.
        val response = wrapper.dataOrNull ?: run {
            val error = wrapper as? ResponseWrapper.Error
            throw ApiException("${error?.code}: ${error?.message}\n ${error?.error}")
        }

        // If either call throws, saveToken is not reached and the old token stays stored.
        referralsInteractor.fetchNumbers()
        userIdWorkerManager.enqueueTokenWork(response.token)

        // Expiry is now plus the server's exp in seconds; for example, exp 3600 makes the token
        // expire one hour after this save.
        tokenStorage.saveToken(
            TokenData(
                token = response.token,
                expiresAt = Instant.now().plusSeconds(response.exp)
            )
        )
    }

    // A deactivated user's stored token is cleared; without a stored token a forced login is retried
    private suspend fun Result2<Unit>.checkIsUserDeactivated(): Result2<Unit> {
        // Only HTTP errors are inspected; success, network and unexpected results pass through
        // unchanged.
        val error = this as? Result2.Error.HttpError ?: return this

        val userId = tokenStorage.readToken()

        return if (error.isUserDeactivated()) {
            if (userId != null) {
                tokenStorage.clearToken()
                this
            } else {
                // The retry's result is returned as is, without a second deactivation check.
                updateTokenRequest(forceUpdate = true)
            }
        } else {
            this
        }
    }

    private fun Result2.Error.HttpError.isUserDeactivated(): Boolean {
        // Counts as deactivated only when the failure that parseError yields is a
        // UserDeactivatedException; a success or any other failure does not.
        return parseError(jsonMapper).exceptionOrNull() is UserDeactivatedException
    }

    /**
     * Runs one request: an HTTP error answer becomes HttpError with its status and body, a failed
     * connection NetworkError, any other failure UnexpectedError.
     */
    private suspend fun <T> makeRequest(block: suspend () -> T): Result2<T> =
        try {
            Result2.Success(block())
        } catch (e: CancellationException) {
            // Rethrown so the coroutine still cancels instead of becoming an UnexpectedError; this
            // catch must come before the Exception catch.
            throw e
        } catch (e: HttpException) {
            // For example, a 403 answer becomes HttpError with code 403, its message and its body
            // text, keeping the exception.
            Result2.Error.HttpError(e.code(), e.message(), e.response()?.errorBody()?.string(), e)
        } catch (e: IOException) {
            Result2.Error.NetworkError(e)
        } catch (e: Exception) {
            Result2.Error.UnexpectedError(e)
        }

    /** The server's error answer as the exception the repositories report it with. */
    private fun Result2.Error.HttpError.parseError(json: Json): kotlin.Result<Nothing> = toResult(json)
}

/** A login answer without data; the message holds the server's code, message and error. */
private class ApiException(message: String) : ApiError(message, null)

