/*
 * A one-shot job completion handler that resumes a waiter from the owner's final state rather than
 * from the cause argument.
 */
package unnamed

class ResumeHandler<T>(val continuation: EventSink.Waiter) : JobNode() {
    override val isPersistent: Boolean
        get() = false

    override fun invoke(cause: Throwable?) {
        val state = EventSink.stateUpdater.get(owner())
        // A CompletionState resumes the waiter with its exception; any other state is unboxed into
        // a value.
        if (state is CompletionState) {
            continuation.resumeWith(Result3.failure(state.exception))
        } else {
            continuation.resumeWith(StateBoxing.unbox(state))
        }
    }
}
