/*
 * Builds a CoroutinesRoomFlow through AwaitHelper from a block that ties collection of flow to
 * lifecycle.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow

object FlowLifecycleHelper {
    fun collectIn(flow: Flow<*>, lifecycle: Lifecycle): CoroutinesRoomFlow {
        val state = Lifecycle.State.DESTROYED
        return AwaitHelper.buildFlow(FlowLifecycleHelperCollect(lifecycle, flow, null));
    }
}
