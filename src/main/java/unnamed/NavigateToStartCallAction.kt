package unnamed

import com.belrelix.second.phone.core.ui.navigation.NewCallArgs

class NavigateToStartCallAction(
    private val viewModel: CallRecordTranscriptionViewModel,
    private val number: String,
) {
    /**
     * Opens the new-call screen with the number filled in. hasPreviousScreen is false, so the call
     * screen is opened without a previous screen to return to.
     */
    suspend operator fun invoke() {
        viewModel.navigate(
            viewModel.dispatcherProvider.newCallDirection(
                NewCallArgs(
                    hasPreviousScreen = false,
                    phoneNumber = number,
                )
            )
        )
    }
}
