/*
 * Adapts a Preferences collector to a Boolean one. Each Preferences value is forwarded as true
 * only when the key holds true, and a missing key or false gives false.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PermissionAskedCollector(
    private val collector: FlowCollector<Boolean>,
    private val permissionKey: Preferences.Key<Boolean>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        collector.emit(value[permissionKey] == true)
    }
}
