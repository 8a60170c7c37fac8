/*
 * When invoked, builds new-message data carrying the given text, maps it through the view model's
 * errorMapper into a destination, and navigates there.
 */
package unnamed

import com.belrelix.second.phone.core.ui.navigation.NewMessageData

class SendMessageNavigation(
    private val viewModel: CallRecordTranscriptionViewModel, private val message: String
) {
    operator fun invoke() {
        with(viewModel) {
            val navigateTo = this.errorMapper.map(
                NewMessageData(
                    2,
                    "",
                    message,
                    false
                )
            )
            navigate(navigateTo)
        }
    }
}
