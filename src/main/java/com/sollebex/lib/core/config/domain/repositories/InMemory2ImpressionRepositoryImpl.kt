/*
 * Records impressions as one list stored through PreferenceManager. Saving reads the whole list,
 * appends an entry stamped with the current time and writes the list back. Each query reads the
 * list again and keeps only the entries whose event name, meta UUID and filter UUID equal the
 * given entry's.
 */
package com.sollebex.lib.core.config.domain.repositories

import kotlinx.serialization.Serializable
import unnamed.ImpressionRepository
import unnamed.PreferenceManager
import unnamed.UrlEntry

class InMemory2ImpressionRepositoryImpl() : ImpressionRepository {

    @Serializable
    data class InMemory2Impression(
        val eventName: String,
        val metaUuid: String,
        val filterUuid: String,
        val seed: List<Int>?,
        val appVersion: Long,
        val timestamp: Long
    )

    /**
     * An entry that differs in any one of the three fields is left out.
     */
    suspend fun findMatchingImpressions(eventMetaFilter: UrlEntry): List<InMemory2Impression> {
        return PreferenceManager.readImpressions().filter { impression ->
            impression.eventName == eventMetaFilter.eventName && impression.metaUuid == eventMetaFilter.metaUuid && impression.filterUuid == eventMetaFilter.filterUuid
        }
    }

    override suspend fun saveImpression(
        eventMetaFilter: UrlEntry, appVersion: Long, seed: List<Int>?
    ) {
        // Saves append rather than replace, so repeated saves for one entry add up in the counts
        // below.
        val impressions = buildList {
            addAll(PreferenceManager.readImpressions())
            add(
                InMemory2Impression(
                    eventName = eventMetaFilter.eventName,
                    metaUuid = eventMetaFilter.metaUuid,
                    filterUuid = eventMetaFilter.filterUuid,
                    seed = seed,
                    appVersion = appVersion,
                    timestamp = System.currentTimeMillis()
                )
            )
        }
        PreferenceManager.saveImpressions(impressions)
    }

    override suspend fun findLatestImpression(eventMetaFilter: UrlEntry): InMemory2Impression? {
        // The accumulator is kept unless a record is strictly newer, so among equal timestamps the
        // earliest-stored record wins. Returns null when nothing matches.
        return findMatchingImpressions(eventMetaFilter).reduceOrNull { acc, impression ->
            if (acc.timestamp < impression.timestamp) impression else acc
        }
    }

    override suspend fun countImpressions(eventMetaFilter: UrlEntry): Int {
        return findMatchingImpressions(eventMetaFilter).size
    }

    override suspend fun countImpressionsInRange(
        range: LongRange, eventMetaFilter: UrlEntry
    ): Int {
        // LongRange includes both ends: with range 100..200, records stamped 100 and 200 are both
        // counted.
        return findMatchingImpressions(eventMetaFilter).filter { it.timestamp in range }.size
    }
}
