/*
 * Builds the choose-contact screen's states: a contact list wraps the given models, while the
 * empty and not-found states share one title and differ only in whether a description is shown.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText

internal class ChooseContactStateFactory : ContactStateFactory {

    override fun contactsState(contacts: ArrayList<CommonContactModel>): ContactState.Contacts {
        return ContactState.Contacts(contacts)
    }

    override fun empty(): ContactState.Empty {
        return ContactState.Empty(
            title = AlertText.TextRes(R.string.choose_contact_empty_title),
            description = null
        )
    }

    /**
     * Same title as the empty state, plus an explanatory description.
     */
    override fun notFoundState(): ContactState.NotFound {
        return ContactState.NotFound(
            title = AlertText.TextRes(R.string.choose_contact_empty_title),
            description = AlertText.TextRes(R.string.choose_contact_not_found_description)
        )
    }
}
