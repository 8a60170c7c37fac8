package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

fun <R, T> createCoroutineUnintercepted(
  receiver: R,
  completion: Continuation<T>,
  block: suspend R.() -> T,
): Continuation<Unit> {
  // Only a compiled suspend lambda (a BaseContinuationImpl) can build its own continuation; any
  // other suspend function type needs a wrapper.
  return if (block !is BaseContinuationImpl) {
    val context = completion.context
    // An EmptyCoroutineContext selects the restricted wrapper; any other context is passed on to
    // the general one.
    if (context === EmptyCoroutineContext)
      RestrictedSuspendFunctionContinuation(completion, receiver, block)
    else
      SuspendFunctionContinuation(completion, context, block, receiver)
  } else
    block.create(receiver, completion)
}

/**
 * Returns the intercepted continuation if this [Continuation] is an instance of [ContinuationImpl],
 * otherwise this continuation itself.
 */
fun <T> Continuation<T>.intercepted(): Continuation<T> =
  (this as? ContinuationImpl)?.intercepted() ?: this

inline fun <R, T> (suspend R.() -> T).startCoroutineUninterceptedOrReturnNonGeneratorVersion(
  receiver: R,
  completion: Continuation<T>
  ): Any? {
  val context = completion.context
  // Wraps the completion so the function can be invoked outside of a coroutine state machine
  val wrappedCompletion =
    if (context === EmptyCoroutineContext) RestrictedCompletionWrapper(completion) else CompletionWrapper(completion, context)
  // A suspend lambda with a receiver is a Function2 of receiver and continuation; the result is
  // either a value or the suspension marker.
  return (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, wrappedCompletion)
}
