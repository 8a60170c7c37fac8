/*
 * Handles the new-message click by navigating to the destination that the view model's analytics
 * builds from fixed new-message data.
 */
package unnamed

import com.belrelix.second.phone.core.ui.navigation.NewMessageData

internal class OnNewMessageClicked(
    private val viewModel: MessageTabViewModel
) {

    suspend fun invoke() {
        viewModel.navigate(
            viewModel.analytics.toDestination(
                data = NewMessageData(5, null, null, true)
            )
        )
    }
}
