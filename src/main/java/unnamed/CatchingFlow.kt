package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CatchingFlow<T>(
    private val upstream: Flow<T>,
    private val catchHandler: suspend (FlowCollector<T>, Throwable) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Only failures of the upstream flow are handed to the handler
        val exception = upstream.collectCatching(collector)
        // Normal completion emits nothing more. After a failure, the handler may still emit to the
        // same collector.
        if (exception != null) {
            catchHandler(collector, exception)
        }
    }
}
