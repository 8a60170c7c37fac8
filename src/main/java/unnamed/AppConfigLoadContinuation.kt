/*
 * Resumes a suspended loadConfig call. invokeSuspend stores the resumed value, ORs the sign bit
 * into label and calls loadConfig again with this object. A suspension marker is passed straight
 * back, so the caller keeps waiting.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation for loadConfig(...)
internal class AppConfigLoadContinuation(
    private val repository: AppConfigRepositoryImpl,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var value: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        val r = repository.loadConfig(this)
        if (r === COROUTINE_SUSPENDED) return r
        return Result<Any?>(r)
    }
}
