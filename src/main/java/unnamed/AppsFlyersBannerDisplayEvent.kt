/*
 * Pairs a banner id with a placement id; as a data class, two events are equal only when both ids
 * match.
 */
package unnamed

data class AppsFlyersBannerDisplayEvent(
    val bannerId: String,
    val placementId: String
)
