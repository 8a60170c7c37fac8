/*
 * Runs a transaction body on the thread executing this runnable and resumes the waiting coroutine
 * with its result, or cancels it if anything throws.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

private class TransactionRunnable(
        private val continuation: CancellableContinuation<Unit>,
        private val db: AppDatabase,
        private val transactionBody: WithTransactionContinuation
) : Runnable {
    @Suppress("BlockingMethodInNonBlockingContext")
    override fun run() {
        try {
            // Removing the caller's interceptor makes runBlocking use its own event loop on this
            // thread, which becomes the transaction dispatcher.
            runBlocking(continuation.context.minusKey(ContinuationInterceptor)) {
                val transactionDispatcher = coroutineContext[ContinuationInterceptor]!!
                // The body runs on that dispatcher, with a TransactionElement and the database's
                // thread-local both set to this context.
                val transactionContext = transactionDispatcher + TransactionElement(transactionDispatcher)
                val result = withContext(
                        transactionContext + db.transactionThreadLocal.asContextElement(transactionContext),
                        transactionBody
                )
                continuation.resume(result)
            }
        } catch (throwable: Throwable) {
            // Any throwable, including one thrown by resume, cancels the continuation with it.
            continuation.cancel(throwable)
        }
    }
}
