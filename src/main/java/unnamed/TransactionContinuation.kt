/*
 * Resumes a suspended PassthroughConnection.transaction call. invokeSuspend records the result and
 * sets the sign bit of label, leaving its lower bits unchanged. It then calls transaction again,
 * passing itself as the continuation and nulls for the first two arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the suspending [PassthroughConnection.transaction] call.
 */
class TransactionContinuation<R>(
    private val owner: PassthroughConnection,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spilledInt: Int = 0
    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.transaction(null, null, this)
    }
}
