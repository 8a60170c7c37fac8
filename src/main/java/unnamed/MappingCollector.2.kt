package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MappingCollector<T>(
    private val upstream: FlowCollector<String?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value is cast to RecentCallDb, so any other type throws. A missing contact emits
        // null.
        val contactNumber = (value as RecentCallDb).entity.contact?.number
        upstream.emit(contactNumber)
    }
}
