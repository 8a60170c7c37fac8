/*
 * Holds the state of a suspended get call. On resume it stores the result, sets the top bit of
 * labelBits, and calls get again with itself.
 */
package unnamed

class TutorialGetContinuation(private val source: PreferencesHolder, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    var result: Any? = null

    var labelBits: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        this.labelBits = labelBits or Integer.MIN_VALUE
        return source.get(null, null, this)
    }
}
