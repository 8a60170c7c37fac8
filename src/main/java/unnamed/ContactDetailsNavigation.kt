package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsArgs

class ContactDetailsNavigation : Mapper<Long?, NavEvent> {
    val navOptions = NavOptionsPreset.DEFAULT

    /**
     * Builds a global action to contact details, with ContactDetailsArgs stored under
     * "ARGS_DETAILS".
     */
    override fun map(input: Long?): NavEvent = NavEvent.NavigateTo(
        R.id.action_global_to_contactDetailsFragment,
        toBundle(
            "ARGS_DETAILS" to ContactDetailsArgs(0L, null),
        ),
        null,
        false,
    )
}
