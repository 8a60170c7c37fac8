/*
 * Resume state for engine.isNeedToShuffle. invokeSuspend saves the resumed value, flags the label
 * and re-enters that method with a null first argument.
 */
package unnamed

class IsNeedToShuffleContinuation(
    private val engine: EngineImpl,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var config: UrlEntry? = null
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks the continuation as resumed
        this.labelBits = labelBits or Int.MIN_VALUE
        return engine.isNeedToShuffle(null, this)
    }
}
