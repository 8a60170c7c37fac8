/*
 * Immutable value grouping the banner, placement and product identifiers of a subscription event.
 */
package unnamed

data class AppsFlyersSubscriptionEvent(
    val bannerId: String,
    val placementId: String,
    val productId: String
)
