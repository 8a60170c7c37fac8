/*
 * Turns a flow of Preferences into a flow of Booleans. Each collect subscribes to upstream again
 * through a fresh PermissionAskedCollector, so every Preferences emission yields exactly one
 * Boolean downstream.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PermissionAskedFlow(
    private val upstream: Flow<Preferences>,
    private val permissionKey: Preferences.Key<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PermissionAskedCollector(collector, permissionKey))
    }
}
