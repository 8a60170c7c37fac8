/*
 * Exposes a Preferences flow as a Boolean flow of the IS_ACTIVE flag, mapped through
 * ActiveFlowCollector.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveFreeNumberFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts its own upstream collection.
        upstream.collect(ActiveFlowCollector(collector))
    }
}
