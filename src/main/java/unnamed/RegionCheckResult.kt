/*
 * Sealed result of a region check: a shared Empty object, four stateless cases, and Region, which
 * carries the rule data of allowed and excluded regions, detection methods and extra conditions.
 */
package unnamed

sealed class RegionCheckResult {
    object Empty : RegionCheckResult() {
        override fun hashCode(): Int = 37
    }

    /**
     * Loading, Success, Failure and Error don't override equals, so two separate instances never
     * compare equal; match them with is.
     */
    class Loading : RegionCheckResult()

    class Success : RegionCheckResult()

    class Failure : RegionCheckResult()

    class Error : RegionCheckResult()

    data class Region(
        @JvmField val regionsType: ArrayList<RegionType>,
        @JvmField val regions: List<String>,
        @JvmField val exceptRegions: List<String>,
        @JvmField val regionsDetection: List<DetectionMethod>,
        @JvmField val regionsDetectionType: Option,
        @JvmField val additionalConditions: SealedMarker2?
    ) : RegionCheckResult()
}
