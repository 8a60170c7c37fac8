/*
 * A flow that maps each emitted Preferences snapshot to its hasClosedThirdNumber boolean, emitting
 * false when the key is absent. Each collect starts a new collection of the upstream.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(MappedCollector(collector))
        }

        class MappedCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                downstream.emit(value[SubscriptionPrefKeys.hasClosedThirdNumber] ?: false)
            }
        }
    }
