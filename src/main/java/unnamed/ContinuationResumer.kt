/*
 * Resumes a coroutine with the outcome stored in a finished cancellable continuation, read from
 * its state as either an exception or a value. When direct is false, the outcome simply goes
 * through the given continuation's resumeWith. When direct is true, the inner continuation is
 * resumed on the current thread without dispatching. The dispatched coroutine's thread context is
 * installed first and restored afterwards.
 */
@file:JvmName("ContinuationResumer")

package unnamed

import kotlin.coroutines.Continuation

fun <T> resumeContinuation(
    task: CancellableContinuationImpl<T>,
    continuation: Continuation<T>,
    direct: Boolean,
) {
    val state = CancellableContinuationImpl.stateUpdater.get(task)
    val exception = task.getExceptionalResult(state)
    val resultAsResult: Result<T> = if (exception != null) {
        Result.failure(exception)
    } else {
        Result.success(task.getSuccessfulResult<T>(state))
    }
    if (direct) {
        // Throws ClassCastException unless the continuation is a DispatchedContinuation.
        val dispatched = continuation as DispatchedContinuation<T>
        val tResult = dispatched.continuation
        val tContext = dispatched.countOrElement
        val tDirect = tResult.context
        val countOrElement = ThreadContext.updateThreadContext(tDirect, tContext)
        val tCompletion = if (countOrElement !== ThreadContext.NO_THREAD_ELEMENTS) {
            CoroutineContexts.updateUndispatchedCompletion(tResult, tDirect, countOrElement)
        } else {
            null
        }
        try {
            tResult.resumeWith(resultAsResult)
        } finally {
            // Restore the thread context unless the undispatched completion keeps it
            if (tCompletion == null || tCompletion.clearThreadContext()) {
                ThreadContext.restoreThreadContext(tDirect, countOrElement)
            }
        }
        return
    }
    continuation.resumeWith(resultAsResult)
}
