/*
 * Immutable record of one purchase: content, price, currency, revenue and trial flag.
 */
package unnamed

data class AppsFlyerEvent(
    val contentId: String,
    val price: String,
    val currency: String,
    val contentType: String,
    val revenue: Double,
    val isTrial: Boolean,
)
