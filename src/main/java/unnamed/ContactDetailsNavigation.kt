/*
 * Maps an optional contact id to a navigation event that opens contact details from the contacts
 * tab. A null id becomes 0L before it is put into the bundle.
 */
package unnamed

import androidx.core.os.bundleOf as toBundle
import androidx.navigation.NavOptions
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsArgs

class ContactDetailsNavigation : Mapper<Long?> {
    val navOptions = NavOptions.Builder().build()

    override fun map(input: Long?): NavEvent = NavEvent.NavigateTo(
        R.id.action_global_to_contactDetailsFragment,
        toBundle(
            "ARGS_DETAILS" to ContactDetailsArgs(input ?: 0L, ChooseMessageParticipantScreenLabel.CONTACTS_TAB),
        ),
        emptyList(),
        false,
    )
}
