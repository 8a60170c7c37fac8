/*
 * Resume state for a suspended checkRecaptcha call: each time the coroutine resumes, it calls the
 * repository again with a null argument and with itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class AppIntegrityRecaptchaContinuation(
    private val repository: AppIntegrityRemoteDatasourceImpl,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // the sign bit marks a resumed call for the suspend function
        this.label = label or Int.MIN_VALUE
        val res = repository.checkRecaptcha(null, this as Continuation<Any?>)
        // A suspension marker is passed through unchanged; any other value is wrapped as a
        // successful Result.
        return if (res === COROUTINE_SUSPENDED) res else Result.success(res) as Any
    }
}
