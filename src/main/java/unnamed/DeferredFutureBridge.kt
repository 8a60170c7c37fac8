/*
 * Wraps a DeferredJob in a ResolvableFuture whose completer and future reference each other, and a
 * callback subscribed to the job completes it.
 */
package unnamed

object DeferredFutureBridge {
    @JvmStatic
    fun asListenableFuture(deferred: DeferredJob): ResolvableFuture<Any?> {
        val completer = FutureCompleter<Any?>()
        val future = ResolvableFuture<Any?>(completer)
        completer.future = future
        // The resolver class is the tag until the callback is attached
        completer.tag = ListenableFutureResolver::class.java
        return try {
            deferred.subscribe(FutureCompletionCallback(completer, deferred))
            completer.tag = "Deferred.asListenableFuture"
            future
        } catch (e: Exception) {
            future.setException(e)
            future
        }
    }
}
