/*
 * Starts a coroutine from a two-argument suspend function and its receiver, passes it through the
 * interceptor, and resumes it with Unit in cancellable mode.
 */
package unnamed

object CoroutineStarter {
    @JvmStatic
    fun startCancellable(
        function: Function2<*, *, *>,
        receiver: CoroutineContextHolder?,
        completion: CoroutineContextHolder
    ) {
        try {
            val continuation = CoroutineCreation.intercepted(
                CoroutineCreation.createUnintercepted(receiver, completion, function)
            )
            CancellableResume.resumeCancellable(continuation, Unit)
        } catch (e: Throwable) {
            // a wrapped failure is reported by its inner cause
            val cause = e.let { if (it is CoroutineErrorsException) it.wrapped else it }
            // The failure reaches completion first, so whoever waits on it sees the error, and is
            // then rethrown to the caller.
            completion.resumeWith(ResultSupport.createFailure(cause))
            throw cause
        }
    }
}
