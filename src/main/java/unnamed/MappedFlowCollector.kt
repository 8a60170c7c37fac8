/*
 * Forwards to downstream only the non-null payload of each BannerCommand.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector<T>(
    val downstream: FlowCollector<T?>
) : FlowCollector<BannerCommand<T>> {

    override suspend fun emit(value: BannerCommand<T>) {
        value.payloadOrNull()?.let { downstream.emit(it) }
    }
}
