package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// mode selects which collector wrapper the upstream values are passed through
class SwitchingFlow2(val upstream: Flow<Any?>, val mode: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            // Mode 0 uses ClosedReminderFlow; any other value, negatives included, uses
            // UserAuthFlowMapper.
            0 -> upstream.collect(ClosedReminderFlow(collector))
            else -> upstream.collect(UserAuthFlowMapper(collector))
        }
    }
}
