/*
 * Emits every value the billing repository observes for the session's number into the given
 * collector, suspending until that flow ends.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CallRecorderFlatMapper(val dependency: CallRecorderViewModel) {
    suspend fun transform(flow: FlowCollector<Any?>, it: Session) {
        flow.emitAll(
            dependency.billingRepository.observe(it.number)
        )
    }
}
