package unnamed

import com.sollebex.lib.core.config.domain.repositories.InMemory2ImpressionRepositoryImpl

/**
 * The banner impressions shown so far, per event, meta and filter: the URL rotation reads them to
 * pick the next banner.
 */
interface ImpressionRepository {
    suspend fun saveImpression(eventMetaFilter: UrlEntry, appVersion: Long, seed: List<Int>?)

    suspend fun findLatestImpression(eventMetaFilter: UrlEntry): InMemory2ImpressionRepositoryImpl.InMemory2Impression?

    suspend fun countImpressions(eventMetaFilter: UrlEntry): Int

    suspend fun countImpressionsInRange(range: LongRange, eventMetaFilter: UrlEntry): Int
}

/** AppServices names the implementation so. */
typealias InMemoryImpressionRepository = InMemory2ImpressionRepositoryImpl
