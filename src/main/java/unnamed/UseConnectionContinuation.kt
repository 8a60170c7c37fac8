/*
 * Continuation for a connection-pool call. On resume it stores the result, sets the sign bit of
 * label, and calls useConnection with itself, returning whatever that call returns.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class UseConnectionContinuation<R>(val connectionPool: ConnectionPoolImpl, completion: ContinuationImpl2?) : ContinuationImpl2(completion) {

    var block: Any? = null
    var lock: LatestJobHolder? = null
    var lockRef: LatestJobHolder? = null
    var connection: Any? = null
    var context: CoroutineContext? = null
    var transactionState: ElementKey? = null
    var result: Any? = null
    var label = 0
    var inTransaction = false

    override fun invokeSuspend(result: Any): Any? {
        this.result = result

        label = label or Int.MIN_VALUE

        return connectionPool.useConnection(false, null, this)
    }
}
