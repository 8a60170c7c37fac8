package unnamed

/**
 * The ad revenue event (AdImpressionAnalytics: Firebase's "ad_impression" with its value in USD),
 * which AdManagerImpl's revenue listeners report to as Analytics.
 */
interface AdAnalytics : Analytics {
    fun trackImpression(value: Double, placement: String)

    override fun trackRevenue(revenue: Double, placement: String) = trackImpression(revenue, placement)
}
