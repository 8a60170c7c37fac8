/*
 * Runs block against a CheckedCollector built from upstream and the caller's coroutine context. It
 * releases that collector whether block returns or throws, then recurses into upstream when
 * upstream is itself a SafeFlow.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class SafeFlow<T>(
    private val upstream: Collector<in T>,
    private val block: suspend Collector<in T>.() -> Unit
) : Collector<T> {

    override suspend fun emit(value: T) {
        upstream.emit(value)
    }

    suspend fun collectSafely() {
        val collector = CheckedCollector(upstream, coroutineContext)
        try {
            block(collector)
        } catch (e: Throwable) {
            collector.releaseIntercepted()
            throw e
        }
        collector.releaseIntercepted()
        if (upstream !is SafeFlow<*>) return
        (upstream as SafeFlow<*>).collectSafely()
    }
}
