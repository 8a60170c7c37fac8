/*
 * Resume state for getUrlIdx: the fields keep the suspended call's locals, and invokeSuspend
 * stores the result, sets label's sign bit and re-enters with null arguments.
 */
package unnamed

class UrlIndexContinuation(
    val engine: EngineImpl,
    completion: ContinuationImpl2?,
) : ContinuationImpl2(completion) {
    var first: Any? = null
    var second: Any? = null
    var urls: List<UrlEntry>? = null
    var entry: UrlEntry? = null
    var index: Int = 0
    var count: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return engine.getUrlIdx(null, null, this)
    }
}
