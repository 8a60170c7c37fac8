/*
 * Holds the state of a suspended ScheduleTimeViewModel.invalidateCurrentTime call. On resume it
 * stores the result, sets the high bit of labelBits and re-enters with zeroed arguments.
 */
package unnamed

class InvalidateCurrentTimeContinuation(
        val viewModel: ScheduleTimeViewModel,
        completion: ContinuationImpl2?
) : ContinuationImpl2(completion) {
    var index: Int = 0
    var result: Any? = null
    var labelBits: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        labelBits = labelBits or Integer.MIN_VALUE
        return viewModel.invalidateCurrentTime(0, 0, 0, 0, this)
    }
}
