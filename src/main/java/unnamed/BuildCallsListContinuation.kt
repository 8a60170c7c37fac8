/*
 * Holds the locals of a suspended WidgetsInteractorImpl.buildCallsList call between resumptions.
 * invokeSuspend records the resumed result, sets the high bit of labelBits, and calls
 * buildCallsList again with itself as the continuation.
 */
package unnamed

class BuildCallsListContinuation(
        val widgetUpdater: WidgetsInteractorImpl,
        completion: ContinuationImpl2?
) : ContinuationImpl2(completion) {
    var list: List<UserCall>? = null
    var iterator: Iterator<UserCall>? = null
    var userCall: UserCall? = null
    var index: Int = 0
    var count: Int = 0
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        labelBits = labelBits or Integer.MIN_VALUE
        return widgetUpdater.buildCallsList(null, this)
    }
}
