package unnamed

/** The voice service that carries a number's calls. */
enum class CallProviderType {
    TWILIO,
    TELNYX
}

/** The call provider type under the name some callers use. */
typealias Provider = CallProviderType

/** The provider type as the number mappers name it. */
typealias NumberProvider = CallProviderType
