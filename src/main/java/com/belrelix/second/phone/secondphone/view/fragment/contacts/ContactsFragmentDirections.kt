package com.belrelix.second.phone.secondphone.view.fragment.contacts

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrelix.second.phone.R
import unnamed.MainChildFragment
import unnamed.NavEvent

/** The contacts tab's routes (what Safe Args generates for its actions). */
object ContactsFragmentDirections {
    /** A new contact: the add/edit contact screen without arguments. */
    fun actionContactsTabFragmentToEditContactFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_addEditContactFragment)
}

/** Opens [directions] through the main screen's navigation, as the tab's own view model's routes go. */
fun MainChildFragment<*>.navigateTo(directions: NavDirections) {
    handleNavigation(NavEvent.NavigateTo(directions.actionId, directions.arguments))
}
