package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class PermissionsCombinedFlow(
    val flows: Array<Flow<Boolean>>,
) : Flow<PermissionEvent.PermissionsState> {
    override suspend fun collect(collector: FlowCollector<PermissionEvent.PermissionsState>) {
        // Index 0 is sms, 1 phone and 2 contacts, so the flows array must hold at least three
        // flows in that order; combine emits only after every flow has emitted once.
        combine(*flows) { flowArray ->
            PermissionEvent.PermissionsState(
                contactsAllowed = flowArray[2],
                phoneAllowed = flowArray[1],
                smsAllowed = flowArray[0],
            )
        }.collect(collector)
    }
}
