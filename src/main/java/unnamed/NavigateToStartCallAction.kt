package unnamed

import com.belrelix.second.phone.core.ui.navigation.NewCallArgs

class NavigateToStartCallAction(
    private val viewModel: CallRecordTranscriptionViewModel,
    private val number: String,
) {
    /**
     * Opens the new-call screen with the number filled in (fromCache false: the number given, not
     * the sheet's cached input).
     */
    suspend operator fun invoke() {
        viewModel.navigate(
            viewModel.dispatcherProvider.newCallDirection(
                NewCallArgs(
                    fromCache = false,
                    number = number,
                )
            )
        )
    }
}
