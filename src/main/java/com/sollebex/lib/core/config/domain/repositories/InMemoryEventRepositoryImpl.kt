/*
 * Keeps per-event counters through PreferenceManager, keyed by event name, meta UUID and the list
 * of URL counts. sendRequest increments a counter by reading, changing and rewriting the whole
 * list, while sendRequestWithRetry only reads the current count.
 */
package com.sollebex.lib.core.config.domain.repositories

import com.sollebex.lib.core.config.domain.entities.url.UrlCount
import kotlinx.serialization.Serializable
import unnamed.PreferenceManager
import unnamed.RequestHandler
import unnamed.UrlEntry
import unnamed.urlsCount

class InMemoryEventRepositoryImpl() : RequestHandler {

    @Serializable
    data class InMemoryEvent(
        val eventName: String,
        val metaUuid: String,
        val urlsCountList: List<UrlCount>,
        val count: Int
    )

    suspend fun findOrCreateEvent(
        eventName: String,
        metaUuid: String,
        urlsCountList: List<UrlCount>
    ): InMemoryEvent {
        /**
         * The URL count lists match only when equal element by element in the same order. A miss
         * returns an unsaved event with count 0.
         */
        return PreferenceManager.readEvents().find {
            it.metaUuid == metaUuid && it.eventName == eventName && it.urlsCountList == urlsCountList
        } ?: return InMemoryEvent(
            eventName = eventName,
            metaUuid = metaUuid,
            urlsCountList = urlsCountList,
            count = 0
        )
    }

    override suspend fun sendRequest(eventMetaFilter: UrlEntry) {
        val events = buildList {
            addAll(PreferenceManager.readEvents())
            val event = findOrCreateEvent(
                eventMetaFilter.eventName, eventMetaFilter.metaUuid, eventMetaFilter.urlsCount.urls
            )
            // Removes the first stored element equal to the found event, and removes nothing for a
            // new event. Adding the copy moves the entry to the end.
            remove(event)
            add(event.copy(count = event.count + 1))
        }
        PreferenceManager.saveEvents(events)
    }

    override suspend fun sendRequestWithRetry(eventMetaFilter: UrlEntry): Int {
        // Returns 0 when no event matches and stores nothing.
        return findOrCreateEvent(
            eventMetaFilter.eventName, eventMetaFilter.metaUuid, eventMetaFilter.urlsCount.urls
        ).count
    }

}
