package unnamed

/**
 * The calls' own tokens (UpdateTokensWorker's call token repository): they are fetched again from
 * the server so that the providers register with fresh ones.
 */
interface DataSyncer {
    /** True when the tokens are in place afterwards. */
    suspend fun syncTokens(): Boolean
}

/** Telnyx's SIP credentials are stored on the device; Twilio's access token is fetched at each registration. */
class CallTokenRepository(private val telnyxCredentials: SuspendCondition) : DataSyncer {
    override suspend fun syncTokens(): Boolean {
        if (!telnyxCredentials.hasTelnyxNumbers()) return true
        telnyxCredentials.reloadCredentials()
        return telnyxCredentials.getCredentials() != null
    }
}
