package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Runs a new coroutine and blocks the current thread <em>uninterruptibly</em> until its completion.
 *
 * The interrupt status of the current thread is cleared before the coroutine is started.
 *
 * The difference between this method and [runBlocking] is that if the thread where this method is
 * running is interrupted (its [interrupt][Thread.interrupt] method is called), [InterruptedException]
 * is ignored and this method keeps waiting for the block's coroutine to finish.
 */
fun <T> runBlockingUninterruptible(block: suspend CoroutineScope.() -> T): T {
    // Clears a pending interrupt so the outer runBlocking does not throw before the coroutine
    // starts.
    Thread.interrupted()
    return runBlocking {
        val dispatcher = coroutineContext[ContinuationInterceptor]!!
        val taskSource = CompletableDeferred<T>()
        // UNDISPATCHED starts the block on this thread right away; GlobalScope keeps it from being
        // a child of this runBlocking.
        GlobalScope.launch(
            context = dispatcher,
            start = CoroutineStart.UNDISPATCHED,
            block = RunBlockingUninterruptibleWorker(taskSource, block),
        )
        while (!taskSource.isCompleted) {
            try {
                // The nested wait shares this dispatcher, so the worker keeps running while it
                // blocks; an interrupt aborts only this wait, and the loop starts another.
                return@runBlocking runBlocking(dispatcher, RunBlockingUninterruptibleWaiter(taskSource))
            } catch (ie: InterruptedException) {
                // the interruption is ignored, keep waiting for the coroutine
            }
        }
        // Throws the stored exception if the block failed.
        taskSource.getCompleted()
    }
}
