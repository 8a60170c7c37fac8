/*
 * Maps upstream UserPurchaseDb lists to DeviceInfo lists through a ListMappingCollector; nothing
 * runs until collected.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListMappingFlow(
    private val upstream: Flow<List<UserPurchaseDb>>
) : Flow<List<DeviceInfo>> {
    override suspend fun collect(collector: FlowCollector<List<DeviceInfo>>) {
        upstream.collect(ListMappingCollector(collector))
    }
}
