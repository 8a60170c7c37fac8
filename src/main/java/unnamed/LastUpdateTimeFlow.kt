/*
 * Turns a flow of DataStore Preferences into a flow of the stored last-update time. Each emitted
 * Preferences becomes the value under lastUpdateTimeKey, or null when that key is absent. The flow
 * is cold, so each collect starts a new collection of upstream.
 */
package unnamed

import unnamed.IntegrityDataStore.AppIntegrityCacheKeys
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastUpdateTimeFlow(private val upstream: Flow<Preferences>) : Flow<Long?> {

    override suspend fun collect(collector: FlowCollector<Long?>) =
        upstream.collect(LastUpdateTimeCollector(collector))

    class LastUpdateTimeCollector(private val downstream: FlowCollector<Long?>) :
        FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) =
            downstream.emit(value[AppIntegrityCacheKeys.lastUpdateTimeKey])
    }
}
