package unnamed

/**
 * The telephony service a number was bought from, as analytics reports it.
 */
@Suppress("ClassName")
enum class COUNTRY_SERVICE_TYPE {
    TWILIO,
    TELNYX
}
