/*
 * Stores an API token and its expiry in preferences obtained through PreferencesDelegate, passing
 * the token value through PreferenceUtils and the CryptoManager. A replaying shared flow publishes
 * the current token. It is seeded from storage at construction, updated by saveToken and set to
 * null by clearToken. Reads are serialized by a ReentrantLock, and lockTokenAccess runs suspending
 * work under a separate coroutine Mutex. When the preferences are unavailable, reads return null
 * and writes do nothing.
 */
package unnamed

import android.content.Context
import java.time.Instant
import java.util.Objects
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class TokenStorageImpl(
    context: Context,
    private val cryptography: CryptoManager,
) : TokenStorage {

    /**
     * Replay 1 hands new collectors the latest token; once slow collectors fill the buffer, the
     * oldest value is dropped rather than suspending emit.
     */
    private val tokenEvents = MutableSharedFlow<String?>(1, 1, BufferOverflow.DROP_OLDEST)
    private val tokenFlow = tokenEvents.asSharedFlow()

    private val lock: ReentrantLock = ReentrantLock()

    /** Held across the suspending token refresh, which a thread lock cannot be. */
    private val accessMutex = Mutex()
    private val preferences by PreferencesDelegate(context, "token_preferences")

    init {
        // tryEmit always succeeds with a replay slot, so the first collector receives the stored
        // token or null.
        tokenEvents.tryEmit(readToken()?.token)
    }

    override val token: SharedFlow<String?> get() = tokenFlow

    override fun readToken(): TokenData? {
        return lock.withLock {
            val preferences = this.preferences ?: return null
            val token = PreferenceUtils[preferences, cryptography, "api_token"]
                ?: return null
            // The expiry is stored as epoch milliseconds in a string, so "5000" becomes an Instant
            // five seconds past the epoch.
            val expire = preferences.getString("api_token_expire", null)
                ?: return null
            TokenData(
                token = token,
                expiresAt = Objects.requireNonNull(Instant.ofEpochMilli(expire.toLong()))
            )
        }
    }

    override suspend fun saveToken(tokenData: TokenData) {
        val preferences = this.preferences ?: return
        with(preferences.edit()) {
            PreferenceUtils.set(this, cryptography, "api_token", tokenData.token)
            putString("api_token_expire", tokenData.expiresAt.toEpochMilli().toString())
            apply()
        }
        tokenEvents.emit(tokenData.token)
    }

    /**
     * The Mutex is not reentrant, so a lockAction that calls lockTokenAccess again suspends
     * forever.
     */
    override suspend fun <R> lockTokenAccess(lockAction: suspend () -> R): R {
        return accessMutex.withLock {
            lockAction()
        }
    }

    override suspend fun clearToken() {
        val preferences = this.preferences ?: return
        with(preferences.edit()) {
            cryptography.removeKey("api_token")
            remove("api_token")
            remove("api_token_iv")
            remove("api_token_expire")
            apply()
        }
        tokenEvents.emit(null)
    }

    companion object
}
