/*
 * Groups subscription products into fixed lists for the first, second and third number and for
 * special offers, and also derives id lists from the enums. displayNames and getAllProductIds read
 * the entries of ProductVariant, SubscriptionProduct and SpecialOfferProduct directly rather than
 * the lists here. A product missing from every list still shows up in those id lists, and editing
 * a list does not change them.
 */
package unnamed

object ProductCatalog {

    // First number products
    @JvmField
    val numberProducts: List<SubscriptionProduct> = listOf(
        SubscriptionProduct.FIRST_NUMBER_YEARLY_30_1,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_6_1,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_6_TRIAL_3_1,
        SubscriptionProduct.FIRST_NUMBER_YEARLY_30_2,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_6_2,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_6_TRIAL_3_2,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_6_3,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_6_TRIAL_3_3,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_8,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_8_TRIAL_3,
        SubscriptionProduct.FIRST_NUMBER_YEARLY_40,
        SubscriptionProduct.FIRST_NUMBER_YEARLY_30_1_1,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_8_TRIAL_3_1,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_8_1,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_4_TRIAL,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_ALT,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_3,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_4,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_6,
        SubscriptionProduct.FIRST_NUMBER_MONTHLY_4,
        SubscriptionProduct.FIRST_NUMBER_MONTHLY_5,
        SubscriptionProduct.FIRST_NUMBER_MONTHLY_6,
        SubscriptionProduct.FIRST_NUMBER_MONTHLY_7,
        SubscriptionProduct.FIRST_NUMBER_MONTHLY_8,
        SubscriptionProduct.FIRST_NUMBER_MONTHLY_10,
        SubscriptionProduct.FIRST_NUMBER_MONTHLY_12,
        SubscriptionProduct.FIRST_NUMBER_MONTHLY_15,
        SubscriptionProduct.FIRST_NUMBER_YEARLY_15,
        SubscriptionProduct.FIRST_NUMBER_YEARLY_20,
        SubscriptionProduct.FIRST_NUMBER_YEARLY_25,
        SubscriptionProduct.FIRST_NUMBER_YEARLY_30,
        SubscriptionProduct.FIRST_NUMBER_YEARLY_ALT,
        SubscriptionProduct.FIRST_NUMBER_YEARLY_50,
        SubscriptionProduct.FIRST_NUMBER_YEARLY_60,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_3_TRIAL_3,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_4_TRIAL_3,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_6_TRIAL_3,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_8_TRIAL_7,
        SubscriptionProduct.FIRST_NUMBER_MONTHLY_8_TRIAL_3,
        SubscriptionProduct.FIRST_NUMBER_MONTHLY_8_TRIAL_7,
        SubscriptionProduct.FIRST_NUMBER_MONTHLY_15_TRIAL_3,
        SubscriptionProduct.FIRST_NUMBER_YEARLY_30_TRIAL_3,
        SubscriptionProduct.FIRST_NUMBER_YEARLY_30_TRIAL_7,
        SubscriptionProduct.FIRST_NUMBER_YEARLY_40_TRIAL_3,
        SubscriptionProduct.FIRST_NUMBER_YEARLY_50_TRIAL_3,
        SubscriptionProduct.FIRST_NUMBER_YEARLY_60_TRIAL_3,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_9_TRIAL_3,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_TRIAL_ALT,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_10_TRIAL_3,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_10,
        SubscriptionProduct.FIRST_NUMBER_WEEKLY_8_INTRO_1,
        SubscriptionProduct.FIRST_NUMBER_YEARLY_40_1_1,
    )

    // Special offer products
    @JvmField
    val specialOfferProducts: List<SpecialOfferProduct> = listOfNotNull(
        SpecialOfferProduct.SPECIAL_OFFER_WEEKLY,
    )

    // Second number products
    @JvmField
    val secondNumberProducts: List<SubscriptionProduct> = listOf(
        SubscriptionProduct.SECOND_NUMBER_YEARLY_30,
        SubscriptionProduct.SECOND_NUMBER_WEEKLY_6,
        SubscriptionProduct.SECOND_NUMBER_WEEKLY_6_TRIAL_3,
    )

    // Third number products
    @JvmField
    val thirdNumberProducts: List<SubscriptionProduct> = listOf(
        SubscriptionProduct.THIRD_NUMBER_YEARLY_40,
        SubscriptionProduct.THIRD_NUMBER_WEEKLY_8,
    )

    /**
     * A new list is built on every read, with one productId per ProductVariant entry in
     * declaration order.
     */
    val displayNames: List<String>
        get() = ProductVariant.entries.map { it.productId }

    /**
     * Product ids of all subscription products and special offers.
     */
    fun getAllProductIds(): ArrayList<String> = ArrayList<String>().apply {
        // Subscription ids come first, in declaration order, and duplicates are kept. Each call
        // returns a new ArrayList that the caller may change.
        addAll(SubscriptionProduct.entries.map { it.productId })
        // every special offer uses the same store product id
        addAll(SpecialOfferProduct.entries.map { "bp.sphone.free.week1" })
    }
}
