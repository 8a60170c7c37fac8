package unnamed

/**
 * What the subscription screen is opened for: where from, the kind of screen, and the locked
 * number's tariff group when a locked number is to be renewed.
 */
data class SubscriptionParams(
    val entryPoint: SubscriptionSource,
    val openBy: ScreenKind = ScreenKind.PAYWALL,
    val lockedNumber: Int? = null,
)

/** The entry point and opening kind under the names the chat screen uses. */
typealias SubscriptionEntryPoint = SubscriptionSource

typealias SubscriptionOpenedBy = ScreenKind
