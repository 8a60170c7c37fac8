/*
 * Stores the state of a suspended firstOrNull call, its result holder and collector, and resumes
 * it through FlowKt.firstOrNull.
 */
package unnamed

import kotlin.coroutines.Continuation

class FirstOrNullContinuation<T>(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0
    var resultRef: ValueRef? = null
    var collector: FirstOrNullCollector? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return FlowKt.firstOrNull(null, this)
    }
}
