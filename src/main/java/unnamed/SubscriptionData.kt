package unnamed

/**
 * What a subscription screen is opened with: where from, which kind of screen, and the tariff
 * group of the number it is for (null when it is for no particular number).
 */
data class SubscriptionData(
    val entryPoint: SubscriptionSource,
    val screenKind: ScreenKind,
    val tariffGroupId: Int?
)
