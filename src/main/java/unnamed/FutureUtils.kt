/*
 * Suspending await for a ListenableFuture, plus helpers for random ranges: an empty-range message,
 * a non-negative check where zero passes, and a half-open range test.
 */
package unnamed

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> ListenableFuture<T>.await(): T {
        try {
            // A finished future is read without suspending, and a failure is thrown as its cause,
            // not as the ExecutionException wrapper.
            if (isDone) return u1.getUninterruptibly(this)
        } catch (e: ExecutionException) {
            throw e.cause!!
        }
        return suspendCancellableCoroutine { cont ->
            addListener(ToContinuation(this, cont), DirectExecutor)
            // Cancelling the coroutine cancels the future without interrupting a running task.
            cont.invokeOnCancellation {
                cancel(false)
            }
        }
    }

fun emptyRangeMessage(from: Number, until: Number): String {
    return "Random range is empty: [$from, $until)."
}

fun requireNonNegative(value: Long, message: String) {
    if (value >= 0L) {
        return
    }
    throw IllegalArgumentException(message)
}

// Half-open range check: from is included, until is not
fun isInRange(from: Int, until: Int, value: Double): Boolean {
    return value >= from && value < until
}
