/*
 * Both entry points run checkSubscription with a null argument, one on each view model.
 */
package unnamed

suspend fun NewMessageViewModel.checkSubscriptionEntry() = checkSubscription(null)

class CheckSubscriptionContinuation(private val viewModel: NewCallBottomSheetViewModel) {

    suspend operator fun invoke() =
        viewModel.checkSubscription(null)
}
