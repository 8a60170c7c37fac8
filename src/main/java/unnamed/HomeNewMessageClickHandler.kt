package unnamed

import com.belrelix.second.phone.core.ui.navigation.NewMessageData

internal class HomeNewMessageClickHandler(
    private val viewModel: HomeTabViewModel,
) {
    /**
     * Always opens the new-message route with an empty message.
     */
    operator fun invoke() {
        viewModel.navigate(
            viewModel.notificationManager.newMessageRoute(
                NewMessageData()
            )
        )
    }
}
