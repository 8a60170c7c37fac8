package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.AppStartManagerImpl.Companion.APP_LAUNCH_COUNT_KEY

/**
 * Flow that emits the value stored for [APP_LAUNCH_COUNT_KEY], or 0 when it is absent.
 * @param source that emits the whole [Preferences]
 */
class AppStartCountFlow(
    private val source: Flow<Preferences>,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(AppStartCountCollector(collector))
    }

    private class AppStartCountCollector<T>(
        private val downstream: FlowCollector<Int>,
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // Throws ClassCastException if the source emits anything but Preferences.
            value as Preferences
            // A missing key yields 0; each upstream emission gives one value downstream, repeats
            // included.
            val appStartCount = value[APP_LAUNCH_COUNT_KEY] ?: 0
            downstream.emit(appStartCount)
        }
    }

}
