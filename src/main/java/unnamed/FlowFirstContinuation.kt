/*
 * Resumption state for FlowReduce.first: each resume stores the incoming result, sets the label's
 * sign bit and calls first again, passing itself.
 */
package unnamed

import kotlin.coroutines.Continuation

class FlowFirstContinuation<T>(completion: Continuation<Any?>?) : BaseContinuation(completion) {

    var valueRef: ValueRef? = null

    var collector: ValueCollector? = null

    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return FlowReduce.first(null, null, this)
    }
}
