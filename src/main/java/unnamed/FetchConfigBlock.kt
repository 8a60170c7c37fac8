package unnamed

import com.sollebex.lib.core.config.domain.entities.other.Location

/**
 * Reads where the user is for [RegionResolverImpl.fetchConfig]: the SIM's country and the system
 * region's country, each also kept as a location. The IP location is set by whoever looked it up;
 * an earlier one stays.
 */
internal class FetchConfigBlock(private val resolver: RegionResolverImpl) {
    suspend fun invoke() {
        resolver.getFormat(true)
        resolver.buildUrl(true)
        resolver.simLocation = resolver.simCountryCode?.takeIf { it.isNotEmpty() }
            ?.let { Location(countryCode = it) }
        resolver.regLocation = resolver.regionCountryCode?.takeIf { it.isNotEmpty() }
            ?.let { Location(countryCode = it) }
    }
}
