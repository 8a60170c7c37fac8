package com.belrelix.second.phone.secondphone.view.fragment.contacts

import androidx.navigation.NavDirections
import com.belrelix.second.phone.R
import androidx.core.os.bundleOf
import com.belrelix.second.phone.feature.contact.ui.add.AddEditContactArgs
import unnamed.ContactOrigin
import unnamed.MainChildFragment
import unnamed.NavEvent

/** The contacts tab's routes (what Safe Args generates for its actions). */
object ContactsFragmentDirections {
    /** A new contact: the add/edit contact screen, opened from the contacts tab. */
    fun actionContactsTabFragmentToEditContactFragment(): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_global_to_addEditContactFragment
        // What AddEditContactFragment.createArguments packs: the screen it was opened from, no contact yet.
        override val arguments = bundleOf("ARGS_DETAILS" to AddEditContactArgs(ContactOrigin.CONTACTS, null, null, null))
    }
}

/** Opens [directions] through the main screen's navigation, as the tab's own view model's routes go. */
fun MainChildFragment<*>.navigateTo(directions: NavDirections) {
    handleNavigation(NavEvent.NavigateTo(directions.actionId, directions.arguments))
}
