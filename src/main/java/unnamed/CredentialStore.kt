package unnamed

/** Gives the push token that the call providers register for incoming calls. */
interface CredentialStore {
    suspend fun fetchToken(): Result<String>
}
