/*
 * Suspends until the shared deferred completes, then returns its value or rethrows its exception.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

class RunBlockingUninterruptibleWaiter<T>(
    private val taskSource: CompletableDeferred<T>,
) : suspend (CoroutineScope) -> T {
    override suspend fun invoke(scope: CoroutineScope): T = taskSource.await()
}
