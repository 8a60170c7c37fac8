/*
 * Turns a stream of preference snapshots into the value of one key, using a fallback whenever the
 * key is absent. Each collect subscribes upstream anew and forwards through the inner collector.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultValueFlow<T>(
    private val upstream: Flow<Preferences>,
    private val key: Preferences.Key<T>,
    private val defaultValue: T
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(DefaultValueCollector(collector, key, defaultValue))
    }

    class DefaultValueCollector<T>(
        private val collector: FlowCollector<T>,
        private val key: Preferences.Key<T>,
        private val defaultValue: T
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // A missing key yields defaultValue, so each snapshot produces one emission.
            collector.emit(value.get(key) ?: defaultValue)
        }
    }
}
