/*
 * Holds a product's store details, with the trial and subscription lengths as java.time Period
 * values.
 */
package unnamed

import java.time.Period

data class ProductDetails2(
    val title: String,
    val description: String,
    val freeTrialPeriod: Period,
    val price: String,
    val priceAmount: Double,
    val priceCurrencyCode: String,
    val subscriptionPeriod: Period
) {
    /**
     * Labels itself ProductDetails in its text form, unlike the class name.
     */
    override fun toString(): String =
        "ProductDetails(title=$title, description=$description, freeTrailPeriod=$freeTrialPeriod, " +
            "price=$price, priceAmount=$priceAmount, priceCurrencyCode=$priceCurrencyCode, " +
            "subscriptionPeriod=$subscriptionPeriod)"
}
