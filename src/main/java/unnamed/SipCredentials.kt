package unnamed

/**
 * The SIP login of the user's Telnyx numbers.
 */
data class SipCredentials(
    val username: String,
    val password: String,
)
