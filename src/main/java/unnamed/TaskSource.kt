/*
 * Awaits the completed state cast to T, and records an error as exceptional completion.
 */
package unnamed

public class TaskSource<T> public constructor(giveUp: Boolean) : EventSink(giveUp), ErrorAwareFilter<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun await(): T = awaitState() as T

    override fun shouldHandleError(e: Throwable): Boolean = tryComplete(ExceptionalCompletion(false, e))

}
