/*
 * Callable action that saves the request time as epoch milliseconds through the delayer, then runs
 * onComplete.
 */
package unnamed

import java.time.Instant

internal class RequestReviewAction(
    private val reviewManager: AppReviewInteractorImpl,
    private val requestTime: Instant,
    private val onComplete: () -> Any?
) {
    suspend operator fun invoke() {
        reviewManager.delayer.saveRequestTime(requestTime.toEpochMilli())

        onComplete.invoke()
    }
}
