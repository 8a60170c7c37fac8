package unnamed

import android.content.Context
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The CredentialsStore of the calls: the SIP login of the Telnyx account, kept encrypted in its
 * own preferences like the API token (TokenStorageImpl).
 */
class CallCredentialsStore(
    context: Context,
    private val cryptography: CryptoManager,
) : CredentialsStore {

    private val preferences by PreferencesDelegate(context, "call_credentials_preferences")
    private val mutex = Mutex()

    override suspend fun getCredentials(): SipCredentials? = mutex.withLock {
        val preferences = this.preferences ?: return null
        val username = PreferenceUtils[preferences, cryptography, "sip_username"] ?: return null
        val password = PreferenceUtils[preferences, cryptography, "sip_password"] ?: return null
        SipCredentials(username, password)
    }

    /** A null login removes the stored one with its keys. */
    override suspend fun setCredentials(credentials: SipCredentials?): Unit = mutex.withLock {
        val preferences = this.preferences ?: return
        with(preferences.edit()) {
            if (credentials == null) {
                for (key in listOf("sip_username", "sip_password")) {
                    cryptography.removeKey(key)
                    remove(key)
                    remove("${key}_iv")
                }
            } else {
                PreferenceUtils.set(this, cryptography, "sip_username", credentials.username)
                PreferenceUtils.set(this, cryptography, "sip_password", credentials.password)
            }
            apply()
        }
    }
}
