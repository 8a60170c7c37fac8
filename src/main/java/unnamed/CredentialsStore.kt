package unnamed

/** Keeps the SIP login of the Telnyx account between calls. */
interface CredentialsStore {
    suspend fun getCredentials(): SipCredentials?

    suspend fun setCredentials(credentials: SipCredentials?)
}
