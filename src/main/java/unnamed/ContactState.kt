package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText

/** The rows of the contacts lists (ContactStateFactory builds their states from them). */
typealias CommonContactModel = ContactItem

/** What a contacts list shows: its rows, or why it has none. */
sealed class ContactState {
    data object Loading : ContactState()
    data class Contacts(val contacts: List<CommonContactModel>) : ContactState()
    /** No contact at all. */
    data class Empty(val title: AlertText, val description: AlertText?) : ContactState()
    /** No contact matches the search. */
    data class NotFound(val title: AlertText, val description: AlertText?) : ContactState()
}

/** Builds a contacts list's states, with the texts of its screen (ChooseContactStateFactory and the like). */
interface ContactStateFactory {
    fun contactsState(contacts: ArrayList<CommonContactModel>): ContactState.Contacts
    fun empty(): ContactState.Empty
    fun notFoundState(): ContactState.NotFound
}
