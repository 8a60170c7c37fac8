/*
 * Coroutine state for getImpressions2: it stores the resumed value and calls that method again,
 * with itself as the continuation.
 */
package unnamed

/**
 * Continuation of [PreferenceManager.getImpressions2].
 */
class GetImpressionsContinuation(
    val repository: PreferenceManager,
    completion: ContinuationImpl2?
) : ContinuationImpl2(completion) {

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Sets the top bit of label and keeps its lower bits.
        label = label or Int.MIN_VALUE
        return repository.getImpressions2(this)
    }
}
