package unnamed

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

/**
 * Propagates completion of the [future] to the given [continuation].
 */
class ListenableFutureResumer<T>(
    val future: ListenableFuture<T>,
    val continuation: CancellableCallback,
) : Runnable {

    override fun run() {
        if (future.isCancelled) {
            // Future is cancelled --- cancel the continuation.
            continuation.cancel(null)
            return
        }
        try {
            // Waits for the value without giving up on interrupts, then restores the interrupt flag.
            var interrupted = false
            while (true) {
                // An interrupt is only recorded and get() is retried, so the value is never lost.
                // The interrupt flag is restored afterwards for the caller.
                val value = try {
                    future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                    continue
                } catch (e: Throwable) {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                continuation.resumeWith(Result.success(value))
                return
            }
        } catch (e: ExecutionException) {
            // ExecutionException wraps the real failure, so the continuation receives the cause
            // rather than the wrapper.
            continuation.resumeWith(Result.failure(e.cause!!))
        }
    }
}
