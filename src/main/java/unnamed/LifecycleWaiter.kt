/*
 * Suspends a coroutine until a lifecycle observer finishes running a block, and adds that observer
 * on the dispatcher when required.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Registers an observer that runs [block] on the lifecycle and suspends until it completes.
 */
suspend fun <R> awaitWithLifecycle(
    lifecycle: Lifecycle,
    dispatchNeeded: Boolean,
    dispatcher: CoroutineDispatcher,
    block: () -> R
): R = suspendCancellableCoroutine { continuation ->
    val observer = LifecycleWaitObserver(lifecycle, continuation, block)
    if (dispatchNeeded) {
        // When dispatchNeeded is true, the observer is added from a task posted to dispatcher
        // instead of on the calling thread.
        dispatcher.dispatch(EmptyCoroutineContext, AddObserverTask(lifecycle, observer))
    } else {
        lifecycle.addObserver(observer)
    }
    // Registered on both paths, so a cancellation reaches RemoveObserverHandler with the same
    // dispatcher, lifecycle and observer.
    continuation.invokeOnCancellation(RemoveObserverHandler(dispatcher, lifecycle, observer))
}
