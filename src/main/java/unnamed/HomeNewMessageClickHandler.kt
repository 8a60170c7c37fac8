package unnamed

import com.belrelix.second.phone.core.ui.navigation.NewMessageData

internal class HomeNewMessageClickHandler(
    private val viewModel: HomeTabViewModel,
) {
    /**
     * Always opens the new-message route with the keyboard shown.
     */
    operator fun invoke() {
        viewModel.navigate(
            viewModel.notificationManager.newMessageRoute(
                NewMessageData(showKeyboard = true)
            )
        )
    }
}
