/*
 * Turns a stream of stored preferences into a stream of the last recorded call quality. A wrapping
 * collector forwards exactly one Int for each preferences snapshot it receives.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class LastCallQualityFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = upstream.collect(
        LastCallQualityCollector(collector)
    )

    class LastCallQualityCollector(private val downstream: FlowCollector<Int>) :
        FlowCollector<Preferences> {
        // A snapshot without the key emits -1 instead of skipping the update, so downstream gets a
        // value for every snapshot.
        override suspend fun emit(value: Preferences) = downstream.emit(
            value[CallQualityManagerImpl.callQualityKey] ?: -1
        )
    }
}
