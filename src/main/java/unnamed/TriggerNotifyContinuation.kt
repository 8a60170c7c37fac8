/*
 * Keeps the state of a suspended notifyInvalidation call. On resume it stores the result, sets
 * label's sign bit and calls the tracker's notifyInvalidation again, passing itself.
 */
package unnamed

class TriggerNotifyContinuation(val tracker:TriggerBasedInvalidationTracker, completion:ContinuationImpl) : ContinuationImpl(completion) {
    var pendingState:InvalidationState? = null
    var label:Int = 0
    var result:Any? = null
    override fun invokeSuspend(result:Any) : Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return TriggerBasedInvalidationTracker.notifyInvalidation(tracker, this)
    }
}
