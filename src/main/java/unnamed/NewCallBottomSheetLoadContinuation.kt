/*
 * Loads the bottom sheet's call state by looking up the initial input in the contacts repository.
 */
package unnamed

class NewCallBottomSheetLoadContinuation(val viewModel: NewCallBottomSheetViewModel) {

    suspend fun run() {
        // A missing initial input is looked up as an empty string, so the lookup always gets a
        // non-null query.
        val initialInput = viewModel.initialInput ?: ""
        val input = viewModel.contactsRepository.lookup(initialInput, true)
        viewModel.updateCallState(input, null)
    }
}
