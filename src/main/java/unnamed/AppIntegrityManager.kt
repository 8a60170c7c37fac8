package unnamed

import android.content.Context
import android.util.Base64
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.model.IntegrityErrorCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import java.security.MessageDigest
import java.util.UUID

/**
 * The app integrity check (AppIntegrityWorker runs it): asks Play Integrity for a token bound to a
 * fresh request hash, has the server judge it, and keeps the verdict, cached in [cache] and
 * published to the start screens.
 */
internal class AppIntegrityManager(
    private val context: Context,
    private val cache: GreetingRepository,
    private val checkRepository: Storage,
) : TokenProvider {

    private val verdict = MutableStateFlow<CheckResult>(CheckResult.NotChecked)

    override suspend fun requestToken(): Result<TokenProvider.TokenData> {
        val hash = newRequestHash()
        return try {
            val request = IntegrityTokenRequest.builder().setNonce(hash).build()
            val response = IntegrityManagerFactory.create(context).requestIntegrityToken(request).await()
            Result.success(TokenProvider.TokenData(response.token(), hash))
        } catch (exception: IntegrityServiceException) {
            Timber.e(exception, "Integrity token request failed: ${exception.errorCode}")
            if (exception.errorCode in transientErrors) {
                Result.failure(TokenProvider.TokenFailureException())
            } else {
                // The flag tells a device without the Play Store (or its services) apart
                Result.failure(TokenProvider.TokenRetryException(exception.errorCode in noPlayStoreErrors))
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Integrity token request failed")
            Result.failure(TokenProvider.TokenFailureException())
        }
    }

    override fun observeTokens(): StateFlow<CheckResult> = verdict.asStateFlow()

    /** Publishes [result]; a new verdict (not [force]d from the cache) is cached with its time. */
    override suspend fun storeToken(result: CheckResult, force: Boolean) {
        if (!force) {
            cache.saveLastCheckTime(System.currentTimeMillis())
            cache.saveLastResult(result)
        }
        verdict.value = result
    }

    override suspend fun registerToken(data: TokenProvider.TokenData): Result<Boolean> =
        checkRepository.write(data.token, data.hash)

    /** A URL-safe SHA-256 of a random id: the nonce the token is bound to. */
    private fun newRequestHash(): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(UUID.randomUUID().toString().toByteArray())
        return Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    private companion object {
        val transientErrors = setOf(
            IntegrityErrorCode.NETWORK_ERROR,
            IntegrityErrorCode.TOO_MANY_REQUESTS,
            IntegrityErrorCode.GOOGLE_SERVER_UNAVAILABLE,
            IntegrityErrorCode.CLIENT_TRANSIENT_ERROR,
            IntegrityErrorCode.INTERNAL_ERROR,
        )
        val noPlayStoreErrors = setOf(
            IntegrityErrorCode.API_NOT_AVAILABLE,
            IntegrityErrorCode.PLAY_STORE_NOT_FOUND,
            IntegrityErrorCode.PLAY_SERVICES_NOT_FOUND,
            IntegrityErrorCode.PLAY_STORE_VERSION_OUTDATED,
            IntegrityErrorCode.PLAY_SERVICES_VERSION_OUTDATED,
        )
    }
}
