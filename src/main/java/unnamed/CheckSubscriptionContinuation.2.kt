package unnamed

class CheckSubscriptionContinuation(private val viewModel: NewCallBottomSheetViewModel) {

    /**
     * Calls checkSubscription with null and returns its result.
     */
    suspend operator fun invoke() =
        viewModel.checkSubscription(null)
}
