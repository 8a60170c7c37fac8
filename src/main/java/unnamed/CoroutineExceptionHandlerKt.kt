/*
 * Hands an uncaught coroutine exception to each handler in CoroutineErrorHandlerRegistry, then to
 * the current thread's uncaught-exception handler. A handler that throws is reported to that
 * thread handler at once, and the loop goes on to the next handler. The original exception still
 * reaches the thread handler last.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

fun handleCoroutineException(
    context: CoroutineContext,
    exception: Throwable,
) {
    var e1: Throwable
    var throwable: Throwable
    for (handler in CoroutineErrorHandlerRegistry.handlers) {
        try {
            handler.handleException(context, exception)
        } catch (inner: Throwable) {
            e1 =
                if (inner === exception) {
                    exception
                } else {
                    RuntimeException("Exception while trying to handle coroutine exception", inner).also { wrapper ->
                        addSuppressedSafely(wrapper, exception)
                    }
                }
            val currentThread = Thread.currentThread()
            val uncaughtExceptionHandler = currentThread.uncaughtExceptionHandler
            throwable = e1
            uncaughtExceptionHandler.uncaughtException(currentThread, throwable)
        }
    }
    // A failure while attaching the context diagnostic is ignored, so the final report below still
    // runs.
    try {
        addSuppressedSafely(exception, DiagnosticCoroutineContextException(context))
    } catch (ignored: Throwable) {
    }
    val currentThread2 = Thread.currentThread()
    val uncaughtExceptionHandler2 = currentThread2.uncaughtExceptionHandler
    throwable = exception
    uncaughtExceptionHandler2.uncaughtException(currentThread2, throwable)
}
