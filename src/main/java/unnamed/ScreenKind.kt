package unnamed

/**
 * The kind of subscription screen that is opened (paywall, offer, locked-number restore ...);
 * carried in navigation args by name (valueOf) and in the buy-subscription result.
 */
enum class ScreenKind {
    ONBOARDING,
    ONBOARDING_FINAL,
    PAYWALL,
    BLOCK_PURCHASES,
    OFFERS,
    SPECIAL,
    FREE_NUMBER,
    FREE_NUMBER_DIALOG,
    FULL_FUNCTIONALITY,
    DEEPLINK,
    NEW_NUMBER,
    LOCKED_NUMBER,
    RECORDS,
    DoNotDisturb,
    NUMBER,
}

/** The same kind under the names the number-purpose and subscription args use. */
typealias DialogType = ScreenKind

typealias SubscriptionType = ScreenKind
