/*
 * Holds the state of a suspended register call on provider, including its lock, counters and last
 * result. On resumption it stores the result, sets the top bit of label and re-enters register
 * with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class TelnyxRegisterContinuation(
    private val provider: TelnyxCallProvider,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var lockHandle: Mutex? = null
    var step: Int = 0
    var attempt: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = (label and 0x7FFFFFFF) or 0x80000000.toInt()
        return provider.register(this)
    }
}
