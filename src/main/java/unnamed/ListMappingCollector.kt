package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ListMappingCollector(
    private val downstream: FlowCollector<List<DeviceInfo>>
) : FlowCollector<List<UserPurchaseDb>> {
    override suspend fun emit(value: List<UserPurchaseDb>) {
        // Emits a new list of the same size and order; an empty list stays empty.
        downstream.emit(value.map { it.toDomainNumber() })
    }
}
