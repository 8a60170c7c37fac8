/*
 * Takes an input and its start time from a pair and passes both to the view model's call state
 * update.
 */
package unnamed

internal class ListenUserInputContinuation(
    private val viewModel: NewCallBottomSheetViewModel
) : suspend (Pair<PhoneNumberInput, Number>) -> Unit {
    override suspend fun invoke(pair: Pair<PhoneNumberInput, Number>) {
        val input = pair.first
        val timeStart = pair.second.toLong()
        viewModel.updateCallState(
            input = input,
            timeStart = timeStart
        )
    }
}
