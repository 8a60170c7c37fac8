package unnamed

import kotlin.coroutines.Continuation

/**
 * Adds no state. The value it resumes with is its result.
 */
internal class IdentityContinuation(completion: Continuation<Any?>?) :
    RestrictedSuspensionContinuation(completion) {
    // Passes the resumed value through, rethrowing a failure
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
