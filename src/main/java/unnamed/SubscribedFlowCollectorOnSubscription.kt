/*
 * Holds the locals and progress label of a suspended onSubscription call and re-enters that call
 * with itself when resumed.
 */
package unnamed

// Continuation state of SubscribedFlowCollector.onSubscription.
class SubscribedFlowCollectorOnSubscription(
    @JvmField val collector: SubscribedFlowCollector<Any?>,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var owner: SubscribedFlowCollector<*>? = null

    @JvmField
    var scopedCollector: ScopedCollector? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // marks the continuation as being resumed
        label = label or Int.MIN_VALUE
        // Passing itself lets onSubscription read the saved result and label, so it continues
        // where it suspended.
        return collector.onSubscription(this)
    }
}
