/*
 * When run, copies the future's outcome into the continuation: a cancelled future cancels it, a
 * value resumes it, and an execution failure resumes it with the underlying cause.
 */
package unnamed

import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.ExecutionException

class FutureContinuationRunner<T>(
    val future: ListenableFuture<T>,
    val continuation: CancellableContinuation<T>,
) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            continuation.cancel(null)
            return
        }
        try {
            continuation.resumeWith(Result.success(UninterruptibleFutures.getUninterruptibly(future)))
        } catch (e: ExecutionException) {
            // Unwraps the ExecutionException so the coroutine sees the future's own exception.
            continuation.resumeWith(
                Result.failure(
                    e.cause!!
                )
            )
        }
    }
}
