/*
 * Runs the wrapped block and hands its value or its exception to the shared deferred.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class RunBlockingUninterruptibleWorker<T>(
    private val taskSource: CompletableDeferred<T>,
    private val block: suspend CoroutineScope.() -> T,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching catches every Throwable, cancellation included, so a failure lands in the
        // deferred instead of escaping the launched coroutine.
        val result = kotlin.runCatching { scope.block() }
        when (val exception = result.exceptionOrNull()) {
            null -> taskSource.complete(result.getOrThrow())
            else -> taskSource.completeExceptionally(exception)
        }
    }
}
