/*
 * Holds the state of a suspended setImpressions2 call. On resume it stores the result and sets the
 * top bit of labelBits, then re-enters setImpressions2 with itself as continuation.
 */
package unnamed

class SetImpressionsContinuation(@JvmField val manager: PreferenceManager, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    @JvmField
    var owner: PreferenceManager? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var labelBits: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        this.labelBits = labelBits or Integer.MIN_VALUE
        return manager.setImpressions2(null, this)
    }
}
