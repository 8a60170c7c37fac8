/*
 * Keeps the result and label of a suspended call and, when resumed, calls owner.readValue again
 * with itself.
 */
package unnamed

class FixUrlContinuation(
    val owner: PreferenceManager,
    completion: ContinuationImpl2?
) : ContinuationImpl2(completion) {
    var tag: String? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return owner.readValue(null, this)
    }
}
