package unnamed

/**
 * One product that a banner page offers, keyed by its store product id; a trial option also
 * carries the trial's length.
 */
sealed class ProductOption {
    abstract val productId: String
    abstract val duration: Int?
    abstract val durationType: String?
    abstract val price: String?
    abstract val ratedPrice: String?
    abstract val durationRate: Float?

    data class BasicProductOption(
        override val productId: String,
        override val duration: Int?,
        override val durationType: String?,
        override val price: String?,
        override val ratedPrice: String?,
        override val durationRate: Float?,
    ) : ProductOption()

    data class TrialProductOption(
        override val productId: String,
        override val duration: Int?,
        override val durationType: String?,
        override val price: String?,
        override val ratedPrice: String?,
        override val durationRate: Float?,
        val trialAvailable: Boolean,
        val trialDuration: Int?,
        val trialDurationType: String?,
    ) : ProductOption()
}
