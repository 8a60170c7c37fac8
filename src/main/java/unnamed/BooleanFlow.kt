/*
 * Turns each preferences snapshot from the source into whether the special-offer-closed flag is
 * set, and reads a missing key as false.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow

class BooleanFlow(
    private val source: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanFlowCollector(collector))
    }

    class BooleanFlowCollector(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // One Boolean goes downstream for every incoming snapshot, even when the flag is
            // unchanged.
            downstream.emit(value[SubscriptionPrefKeys.HAS_CLOSED_SPECIAL_OFFER] ?: false)
        }
    }
}
