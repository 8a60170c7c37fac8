package unnamed

/** The voice service that carries a number's calls. */
enum class Provider2 {
    TWILIO,
    TELNYX
}

/** The call provider type under the name some callers use. */
typealias Provider = Provider2

/** The provider type as the number mappers name it. */
typealias NumberProvider = Provider2
