/*
 * A base continuation for restricted-suspension coroutines. Construction throws
 * IllegalArgumentException unless the completion is null or uses EmptyCoroutineContext. Its own
 * context is always EmptyCoroutineContext.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * [ContinuationBase] for implementing coroutines with [RestrictsSuspension] modifier.
 */
abstract class RestrictedSuspensionContinuation(completion: Continuation<Any?>?) :
        ContinuationBase(completion) {
    init {
        require(completion == null || completion.context === EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }

    override val context: CoroutineContext get() = EmptyCoroutineContext
}
