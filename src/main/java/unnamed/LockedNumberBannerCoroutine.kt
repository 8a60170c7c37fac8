/*
 * Loads the number, selects it by id, then refreshes through the view model's result handler; a
 * null load stops early.
 */
package unnamed

class LockedNumberBannerCoroutine(private val viewModel: ContactDetailsViewModel) {

    suspend operator fun invoke() {
        val phoneNumber = viewModel.numberState.loadNumber(true) ?: return

        viewModel.callRepository.selectNumber(phoneNumber.id)
        viewModel.handleContactCallResult { viewModel.callRepository.refresh() }
    }
}
