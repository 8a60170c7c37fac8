/*
 * Runs the block in a child coroutine of the given scope each time the lifecycle reaches STARTED
 * and cancels it when the lifecycle falls below STARTED, until ON_DESTROY resumes the suspended
 * call. The finally block then cancels any live run and unregisters the observer, also when the
 * caller is cancelled.
 */
package unnamed

class RepeatOnLifecycleCoroutine(
    private val lifecycle: Lifecycle,
    private val scope: CoroutineScope,
    private val block: suspend CoroutineScope.() -> Unit
) {

    suspend fun run() {
        // A lifecycle that is already destroyed sends no ON_DESTROY to a new observer, so without
        // this return the call would suspend forever.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val job = ValueHolder<Job?>()
        val observer = ValueHolder<LifecycleEventObserver?>()
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val startWithEvent = Lifecycle.Event.upTo(Lifecycle.State.STARTED)
                val cancelEvent = Lifecycle.Event.downFrom(Lifecycle.State.STARTED)
                // Cancelling does not wait for the old run to end, so the mutex makes a new run
                // wait until the previous block has left.
                val mutex = Mutex()
                val eventObserver = object : LifecycleEventObserver {
                    override fun onStateChanged(
                        source: LifecycleOwner,
                        event: Lifecycle.Event
                    ) {
                        when (event) {
                            startWithEvent -> {
                                job.value = scope.launch {
                                    mutex.lock()
                                    try {
                                        coroutineScope(block)
                                    } finally {
                                        mutex.unlock()
                                    }
                                }
                                return
                            }
                            else -> Unit
                        }
                        when (event) {
                            cancelEvent -> {
                                job.value?.cancel()
                                job.value = null
                            }
                            else -> Unit
                        }
                        when (event) {
                            Lifecycle.Event.ON_DESTROY -> continuation.resume(Unit)
                            else -> Unit
                        }
                    }
                }
                observer.value = eventObserver
                lifecycle.addObserver(eventObserver)
            }
        } finally {
            job.value?.cancel()
            observer.value?.let {
                lifecycle.removeObserver(it)
            }
        }
    }
}
