package unnamed

/**
 * Analytics that AdManagerImpl's revenue listeners report ad revenue to.
 */
interface Analytics {
    fun trackRevenue(revenue: Double, placement: String)

    fun logValue(revenue: Double, placement: String) = trackRevenue(revenue, placement)
}
