package unnamed

/**
 * The products that the app injects into a banner page and reads back from it: subscriptions and
 * one-time in-app purchases.
 */
data class InjectData(
    val subscriptions: List<ProductOption> = emptyList(),
    val inApps: List<ProductOption> = emptyList(),
)
