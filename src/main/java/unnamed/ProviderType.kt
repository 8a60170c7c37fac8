package unnamed

/**
 * The telephony provider that serves a stored number.
 */
enum class ProviderType {
    TELNYX,
    TWILIO
}
