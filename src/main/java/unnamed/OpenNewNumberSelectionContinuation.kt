/*
 * Opens the number purchase from the home screen: invoking it hands the main view model one
 * navigation event to the number purpose screen, with arguments marking the home entry point and a
 * new number.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment

internal class OpenNewNumberSelectionContinuation(
    private val viewModel: MainViewModel
) {

    suspend operator fun invoke() {
        viewModel.navigate(
            NavEvent.NavigateTo(
                destinationId = R.id.action_global_to_new_number_selection,
                args = NumberPurposeFragment.createArguments(
                    entryPoint = SubscriptionSource.HOME,
                    dialogType = ScreenKind.NEW_NUMBER,
                    null
                ),
                emptyList(),
                false,
                true
            )
        )
    }
}
