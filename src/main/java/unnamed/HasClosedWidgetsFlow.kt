/*
 * Maps a DataStore Preferences flow to a Boolean flow of hasClosedWidgetsInApp, one emission per
 * upstream value.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasClosedWidgetsFlow(val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MappedBooleanCollector(collector))
    }

    class MappedBooleanCollector<T>(
        val collector: FlowCollector<Boolean>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val pref = value as Preferences
            // An absent key reads as false.
            val enabled = pref.get(SubscriptionPrefKeys.hasClosedWidgetsInApp) ?: false
            collector.emit(enabled)
        }
    }
}
