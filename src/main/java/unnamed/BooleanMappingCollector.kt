/*
 * Turns each Preferences emission into the Boolean stored under
 * AppStartManagerImpl.OPEN_APP_AD_SHOWN_KEY and emits true when that key is absent.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class BooleanMappingCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val value = value[AppStartManagerImpl.OPEN_APP_AD_SHOWN_KEY] ?: true
        downstream.emit(value)
    }
}
