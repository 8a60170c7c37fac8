/*
 * Removes listener from callback when invoked, whatever the cause. If job reports that dispatch is
 * needed, it hands a CallbackRunnable3 to job; otherwise it removes the listener directly.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext

class JobCompletionHandler(
    val job: ContinuationDispatcher,
    val callback: Lifecycle,
    val listener: LifecycleObserver
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        if (job.isDispatchNeeded(EmptyCoroutineContext)) {
            job.dispatch(EmptyCoroutineContext, CallbackRunnable3(callback, listener))
        } else {
            callback.removeObserver(listener)
        }
    }
}
