/*
 * Decides whether a RegionCheckResult rule passes on this device. For a Region rule it picks one
 * country code. A content-state rule takes that code from the SIM. A detection-state rule takes it
 * from the version, format or URL codes of BannerSource. The rule passes only if that code is in
 * the rule's regions and the SIM code is not in exceptRegions. An Empty result passes outright,
 * while Loading and Success pass only while the SIM or network provider has no current value.
 */
package unnamed

import com.sollebex.lib.banner.utils.LoggerImpl

class RegionFilter(
    @JvmField val simProvider: SimProvider,
    @JvmField val networkProvider: NetworkProvider,
    @JvmField val fallbackResolver: FallbackResolver,
    @JvmField val regionProvider: BannerSource,
    @JvmField val logger: LoggerImpl,
) {

    suspend fun evaluate(rule: RegionCheckResult): Boolean {
        return when (rule) {
            is RegionCheckResult.Region -> {
                val regionsType = rule.regionsType
                val regions = rule.regions
                val additionalConditions = rule.additionalConditions
                val regionsDetection = rule.regionsDetection
                val regionsDetectionType = rule.regionsDetectionType

                // A rule must name exactly one region type. More than one is rejected at once, and
                // an empty list makes first() throw.
                if (regionsType.size > 1) {
                    return false
                }
                val firstRegion: RegionType = regionsType.first()
                // Content-state rules use only the SIM code. A rule that also asks for URL or
                // format detection is therefore rejected before any code is read.
                if (firstRegion is RegionType.ContentState) {
                    if (
                        regionsDetection.contains(DetectionMethod.Url) ||
                        regionsDetection.contains(DetectionMethod.Format)
                    ) {
                        return false
                    }
                }
                // Read once and used twice: as the content-state code, and for every Region rule
                // in the final exceptRegions check.
                val simInfo = regionProvider.simCountryCode()

                val detectedCountryCode = when (firstRegion) {
                    is RegionType.ContentState -> {
                        // Without a SIM region, DefaultMarker falls back to the first region
                        val detectedRegion =
                            if (additionalConditions is SealedMarker2.DefaultMarker && simInfo.isEmpty()) {
                                regions.first()
                            } else {
                                simInfo
                            }
                        logger.d("FilterRuleProcessors", "detectedRegion: $detectedRegion")
                        detectedRegion
                    }
                    is RegionType.DetectionState -> {
                        val detectedCode = when (regionsDetectionType) {
                            // Without the option, methods are tried in list order and the first
                            // code found in regions wins; any stops there, so later methods are
                            // never queried. For example, with regions [A, B] and detection [Url,
                            // Version], Url gives C and Version gives B, so the code is B. If
                            // nothing matches, the last method's code is kept and then fails the
                            // regions test.
                            Option.OptionAbsent -> {
                                var tmpRegionCode: String? = null
                                regionsDetection.any {
                                    tmpRegionCode = when (it) {
                                        DetectionMethod.Version -> {
                                            var versionCountry: String? = regionProvider.versionCountryCode()
                                            // With DefaultMarker, an empty version code counts as
                                            // the first region, so a Version lookup then matches
                                            // regions.
                                            if (
                                                additionalConditions == SealedMarker2.DefaultMarker &&
                                                versionCountry.isNullOrEmpty()
                                            ) {
                                                versionCountry = regions.first()
                                            }
                                            versionCountry
                                        }
                                        DetectionMethod.Format -> {
                                            regionProvider.formatCountryCode(false)
                                        }
                                        DetectionMethod.Url -> {
                                            regionProvider.urlCountryCode(false)
                                        }
                                    }
                                    val contains = tmpRegionCode?.let { code -> regions.contains(code) }
                                    (contains == true)
                                }
                                // Applies only when Format is the sole method and gave nothing.
                                // The version code is then used without matching it here, and the
                                // final regions test decides.
                                if (
                                    regionsDetection.contains(DetectionMethod.Format) &&
                                    regionsDetection.size == 1 &&
                                    (tmpRegionCode == null || tmpRegionCode == "")
                                ) {
                                    regionProvider.versionCountryCode()
                                } else {
                                    tmpRegionCode
                                }
                            }
                            // With the option, every method is queried and its codes are gathered
                            // in a set, so duplicates collapse. The result is not a detected code
                            // but regions' first entry when all gathered codes lie in regions, or
                            // null otherwise.
                            Option.OptionPresent -> {
                                var tmpRegionCode: MutableSet<String?> = mutableSetOf()
                                regionsDetection.forEach {
                                    when (it) {
                                        DetectionMethod.Version -> {
                                            val versionCountry = regionProvider.versionCountryCode()
                                            if (
                                                additionalConditions == SealedMarker2.DefaultMarker &&
                                                versionCountry.isNullOrEmpty()
                                            ) {
                                                tmpRegionCode.add(regions.first())
                                            } else {
                                                // Unlike Format and Url, a Version code is added
                                                // even when null or empty if DefaultMarker is not
                                                // set. Such a value must itself be in regions for
                                                // the all-in-regions test below to pass.
                                                tmpRegionCode.add(versionCountry)
                                            }
                                        }
                                        DetectionMethod.Format -> regionProvider.formatCountryCode(false).let { code ->
                                            if (!code.isNullOrBlank()) {
                                                tmpRegionCode.add(code)
                                            }
                                        }
                                        DetectionMethod.Url -> {
                                            regionProvider.urlCountryCode(false).let { code ->
                                                if (!code.isNullOrBlank()) {
                                                    tmpRegionCode.add(code)
                                                }
                                            }
                                        }
                                    }
                                }

                                // The same Format-only fallback as above; here the version code is
                                // added as it is, even when null.
                                if (regionsDetection.contains(DetectionMethod.Format) && regionsDetection.size == 1 && tmpRegionCode.isEmpty()) {
                                    tmpRegionCode.add(regionProvider.versionCountryCode())
                                }

                                // With regions [A, B], Version giving B and Url giving A make the
                                // set {B, A}, which passes and returns A. If Url had given C, the
                                // result is null and the rule fails. If nothing was gathered, for
                                // example only Url with a blank code, the rule still passes on the
                                // first region.
                                if (tmpRegionCode.isNotEmpty()) {
                                    // Every detected code has to be one of the target regions
                                    if (tmpRegionCode.all { regions.contains(it) }) {
                                        regions.firstOrNull()
                                    } else {
                                        null
                                    }
                                } else {
                                    regions.firstOrNull()
                                }
                            }
                        }
                        logger.d("FilterRuleProcessors", "detectedCountryCode: $detectedCode")
                        detectedCode
                    }
                }
                // The SIM code, not the detected one, is checked against exceptRegions. A
                // version-detected A therefore still fails when the SIM code is listed there.
                return regions.contains(detectedCountryCode) && !rule.exceptRegions.contains(
                    simInfo
                )
            }
            is RegionCheckResult.Empty -> true
            is RegionCheckResult.Loading -> simProvider.current() == null
            is RegionCheckResult.Success -> networkProvider.current() == null
            is RegionCheckResult.Failure -> throw NullPointerException()
            is RegionCheckResult.Error -> {
                fallbackResolver.resolve()
                throw NullPointerException()
            }
        }
    }
}
