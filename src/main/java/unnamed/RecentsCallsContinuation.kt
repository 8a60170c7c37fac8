/*
 * Holds the suspended state of getAllCallsForNumberPart. On resume it stores the result, sets the
 * label's top bit and calls back into the repository.
 */
package unnamed

class RecentsCallsContinuation(
    private val repository: RecentsRepositoryImpl,
    completion: ContinuationImpl2?
) : ContinuationImpl2(completion) {
    var number: String? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return repository.getAllCallsForNumberPart(null, this)
    }
}
