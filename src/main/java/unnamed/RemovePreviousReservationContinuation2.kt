/*
 * Continuation for SelectNumberViewModel.removePreviousReservationIfNeeded. On resume it records
 * the result, sets the label's top bit and calls back into that method with itself.
 */
package unnamed

internal class RemovePreviousReservationContinuation2(
    val viewModel: SelectNumberViewModel,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return SelectNumberViewModel.removePreviousReservationIfNeeded(viewModel, this)
    }
}
