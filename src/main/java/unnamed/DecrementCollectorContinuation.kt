/*
 * Keeps the state of a suspended decrementCollector call, including the lock it holds, and
 * re-enters that call when resumed.
 */
package unnamed

class DecrementCollectorContinuation(
    private val owner: DataStoreImpl<Any>,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0
    var lock: Mutex? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.decrementCollector(this)
    }
}
