/*
 * Gets the Firebase Cloud Messaging token by awaiting the messaging Task. fetchToken and fetch
 * share the same path, so both interfaces return the same Result.
 */
package unnamed

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import timber.log.Timber

internal class FirebasePushTokenProvider : SerializableSource, CredentialStore {

    /**
     * Taken once, when the provider is constructed.
     */
    private val messaging = FirebaseMessaging.getInstance()

    override suspend fun fetchToken(): Result<String> = fetch()

    override suspend fun fetch(): Result<String> {
        Timber.tag("AiNotesDebug").d("getFirebasePushToken: request")
        // Any exception, including a null token, becomes a failed Result instead of propagating.
        return try {
            val token = messaging.token.await() ?: throw IllegalStateException("cannot get messaging token")
            // Logs only the token's hashCode, so the token string itself is not written to the
            // log.
            Timber.tag("AiNotesDebug").d("getFirebasePushToken: success tokenHash=" + token.hashCode())
            Result.success(token)
        } catch (t: Exception) {
            Timber.tag("AiNotesDebug").e(t, "getFirebasePushToken: failed")
            Result.failure(t)
        }
    }
}
