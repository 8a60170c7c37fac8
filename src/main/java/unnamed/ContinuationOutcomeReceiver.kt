/*
 * Bridges an OutcomeReceiver to a continuation: the first of onResult or onError resumes it.
 */
package unnamed

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean

internal class ContinuationOutcomeReceiver<R, E : Throwable>(
    private val continuation: Continuation2<R>,
) : AtomicBoolean(false), OutcomeReceiver<R, E> {

    override fun onResult(result: R) {
        // The inherited atomic flag flips once, so a later or concurrent callback is dropped and
        // the continuation resumes at most once.
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.success(result))
        }
    }

    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.failure(error))
        }
    }

    override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"
}
