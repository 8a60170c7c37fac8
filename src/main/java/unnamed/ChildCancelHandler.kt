/*
 * Links job cancellation both ways: a child's cancel cause goes to ownerJob(), and when invoked
 * the handler reports ownerJob() to the sink.
 */
package unnamed

internal class ChildCancelHandler(
    private val job: EventSink
) : CompletionNode(), ChildCancellation {
    /**
     * The result is whatever ownerJob() decides.
     */
    override fun childCancelled(cause: Throwable): Boolean = ownerJob().onChildCancelled(cause)
    override fun isOnCancelling(): Boolean = true

    override fun invoke(cause: Throwable?) {
        job.onParentCancelled(ownerJob())
    }

}
