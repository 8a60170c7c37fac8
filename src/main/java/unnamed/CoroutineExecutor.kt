/*
 * Runs a coroutine block directly, with a receiver and a parent continuation, and then settles the
 * parent with the block's outcome. A non-suspended result is offered to the parent through
 * tryComplete. The caller then gets the unboxed value, a thrown exception, or COROUTINE_SUSPENDED
 * when the block suspends or the parent still waits for children.
 */
package unnamed

internal object CoroutineExecutor {
    @JvmStatic
    fun execute(
        parent: ResumableContinuation,
        alwaysRethrow: Boolean,
        receiver: ResumableContinuation,
        block: Function2<ResumableContinuation, ResumableContinuation, Any?>
    ): Any? {
        val result = try {
            // Blocks that are not ContinuationBase go through startCoroutineUninterceptedOrReturn;
            // the others are invoked directly.
            if (block !is ContinuationBase) startCoroutineUninterceptedOrReturn(block, receiver, parent)
            else block.invoke(receiver, parent)
        } catch (caught: WrappedFailure) {
            // A WrappedFailure fails the parent with its inner cause first, then rethrows that
            // cause to the caller.
            parent.completeWith(CompletionState(false, caught.wrapped))
            throw caught.wrapped
        } catch (e: Throwable) {
            // Any other exception becomes a failed CompletionState, so it flows through the same
            // completion path as a normal result.
            CompletionState(false, e)
        }
        if (result !== SuspendMarker.COROUTINE_SUSPENDED) {
            val transformedResult = parent.tryComplete(result)
            if (transformedResult !== CoroutineStates.WAITING_CHILDREN) {
                // Reached once the parent has completed without waiting for children.
                parent.onCancelled()
                if (transformedResult is CompletionState) {
                    // We have a failure
                    val exception = transformedResult.cause
                    // Unless always rethrowing, a cancellation caused by this very coroutine yields the block's own result
                    if (!alwaysRethrow && exception is ReasonedCancellationException && exception.reason === parent) {
                        if (result is CompletionState) throw result.cause
                        return result
                    }
                    throw exception
                } else {
                    // A successful completion is unboxed from the parent's internal state
                    // representation.
                    return CoroutineStates.unboxState(transformedResult)
                }
            }
        }
        return SuspendMarker.COROUTINE_SUSPENDED
    }
}
