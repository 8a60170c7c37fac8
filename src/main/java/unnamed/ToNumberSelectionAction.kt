/*
 * Maps any input, null included, to the same event: the global action to new-number selection,
 * with NumberPurposeFragment arguments for NUMBER_LIST and NEW_NUMBER.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment

class ToNumberSelectionAction: Mapper<Any?> {
    override fun map(data: Any?): NavEvent {
        val args = NumberPurposeFragment.createArgs(SubscriptionSource.NUMBER_LIST, ScreenKind.NEW_NUMBER, null)
        return NavEvent.NavigateTo(
            destinationId = R.id.action_global_to_new_number_selection,
            args = args
        )
    }
}
