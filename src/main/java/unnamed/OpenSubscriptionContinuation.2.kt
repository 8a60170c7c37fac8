package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment

internal class OpenSubscriptionContinuation(
    private val viewModel: MainViewModel
) {

    suspend operator fun invoke() {
        // Navigates to new-number selection with HOME as the subscription source and NEW_NUMBER as
        // the chosen screen.
        viewModel.navigate(
            NavEvent.NavigateTo(
                actionId = R.id.action_global_to_new_number_selection,
                args = NumberPurposeFragment.createArguments(
                    source = SubscriptionSource.HOME,
                    chosenScreen = ScreenKind.NEW_NUMBER,
                    null
                ),
                null,
                false
            )
        )
    }
}
