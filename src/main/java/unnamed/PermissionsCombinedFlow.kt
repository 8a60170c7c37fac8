package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class PermissionsCombinedFlow(
    val flows: Array<Flow<Boolean>>,
) : Flow<PermissionEvent.PermissionsState> {
    override suspend fun collect(collector: FlowCollector<PermissionEvent.PermissionsState>) {
        // Index 0 is the microphone, 1 notifications and 2 contacts, so the flows array must hold
        // at least three flows in that order; combine emits only after every flow has emitted once.
        combine(*flows) { flowArray ->
            PermissionEvent.PermissionsState(
                contactList = flowArray[2],
                push = flowArray[1],
                microphone = flowArray[0],
            )
        }.collect(collector)
    }
}
