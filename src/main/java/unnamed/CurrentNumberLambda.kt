/*
 * Chooses the number list item for the user's current number: a mapped item for an existing
 * number, a free-number placeholder, or an item offering a new number.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.view.title.NumberListItem

class CurrentNumberLambda(
    private val titleViewModel: TitleNumberViewModel
) : Function4Combiner<UserPhoneNumber?, List<UserPhoneNumber>, Boolean> {
    override suspend fun invoke(
        current: UserPhoneNumber?,
        unused: List<UserPhoneNumber>,
        couldAcquire: Boolean
    ): Any {
        // The placeholder first needs no unused numbers, no current number and a customer eligible
        // for a free number; couldAcquire passes through as its third argument.
        return if (unused.isEmpty() && current == null && CustomerHandler.isFreeNumberAvailable(titleViewModel.userRepository.customer())) {
            NumberListItem.NumberItem(
                AlertText.TextString("+1 (209) XXXXXX"),
                "free_number",
                couldAcquire,
                false
            )
        } else current?.run {
            // An existing number is mapped with its number formatted by the view model's phone
            // number helper.
            NumberItemMapper.toNumberItem(
                current,
                titleViewModel.phoneNumberHelper.format(current.number, true),
                false
            )
        }
            ?: if (CustomerHandler.isFreeNumberAvailable(
                    titleViewModel.userRepository.customer()
                )
            ) {
                // This is reached whenever current is null, so the placeholder also appears when
                // unused numbers exist.
                NumberListItem.NumberItem(
                    AlertText.TextString("+1 (209) XXXXXX"),
                    "free_number",
                    couldAcquire,
                    false
                )
            } else {
                // This is the fallback when there is no current number and no free number is
                // available.
                NumberListItem.GetNewNumberItem
            }
    }
}
