/*
 * Sealed hierarchy of weekly and yearly subscription offers. Prices holds either fixed fallback
 * prices or store ProductInfo. OfferVariant cases carry what each variant shows, with or without a
 * trial flag.
 */
package unnamed

sealed interface SelectiveOffer {
    sealed interface OfferVariant : SelectiveOffer

    sealed class Prices : SelectiveOffer {
        class DefaultPrices : Prices() {
            /**
             * These are literal strings and are not taken from the store; CustomPrices gets its
             * prices from ProductInfo instead.
             */
            val yearlyPrice = "$7.99"
            val weeklyPrice = "$5.99"
            val trialDays = 25
        }

        class CustomPrices(
            val weeklyProductInfo: ProductInfo,
            val yearlyProductInfo: ProductInfo,
        ) : Prices() {
            /**
             * Both Prices kinds fix the trial at 25 days.
             */
            val trialDays = 25
        }
    }

    data class DefaultSelective(
        val yearlyPrice: String,
        val weeklyPrice: String,
    ) : OfferVariant

    data class DefaultSelectiveTrial(
        val yearlyPrice: String,
        val weeklyPrice: String,
        val weeklyTrialDays: Int,
        val hasTrial: Boolean,
    ) : OfferVariant

    data class RealSelective(
        val weeklyProductInfo: ProductInfo,
        val yearlyProductInfo: ProductInfo,
    ) : OfferVariant {
        /**
         * The weekly id always comes first, then the yearly one. Being a body property, productIds
         * is left out of the data class's equals, hashCode and copy.
         */
        val productIds = listOf(weeklyProductInfo.productId, yearlyProductInfo.productId)
    }

    data class RealSelectiveTrial(
        val weeklyProductInfo: ProductInfo,
        val yearlyProductInfo: ProductInfo,
        val hasTrial: Boolean
    ) : OfferVariant {
        val productIds = listOf(weeklyProductInfo.productId, yearlyProductInfo.productId)
    }
}
