/*
 * Runs a tabbed contact picker. The chosen tab sits in a state flow that starts from the saved
 * state handle and is written back to it, so the tab survives process recreation; stateStore shows
 * it to the screen as a page position. Opening a contact loads it, then acts on how many phone
 * numbers it has: with none it goes back, with one it returns that number to the caller, and with
 * more it opens the contact's details so the user can pick one.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.navigation.ContactResult
import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsArgs
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import unnamed.ChooseMessageParticipantScreenLabel as ContactDetailsSource

class ChooseContactsTabViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val contactsInteractor: ContactRepository
) : BaseViewModel(), ContactsTabCallbacks {

    /**
     * Falls back to NONE when nothing was saved under this key; onTabChanged writes the same key.
     */
    private val selectedTab = MutableFlowFactory.stateFlow(
        savedStateHandle.get<ContactsTab>("ContactsSelectedTab") ?: ContactsTab.NONE
    )

    val selectedTabFlow: StateFlow<ContactsTab> = selectedTab.readOnly()

    override fun onResume() {
        // no-op
    }

    override fun onPause() {
        // no-op
    }

    override fun onCleared() {
        // no-op
    }

    override fun onTabSelected(lb: ContactsTabSelection) {

        // no-op
    }

    override fun onOpenContactDetails(contactId: Long) {
        CoroutineLauncher.launch(viewModelScope) {
            // If the contact is not found, the coroutine ends without navigating.
            val contact = contactsInteractor.getContact(contactId) ?: return@launch

            val numbers = contact.phoneNumbers
            // Example: one number returns ContactResult(contactId, that number) at once, while
            // three numbers open the details screen tagged SELECT_CONTACT.
            when (numbers.size) {
                0 -> navigateBack()

                1 -> navigateWithParcelable(ChooseContactKeys.RESULT, ContactResult(contactId, numbers.single()))
                
                else -> {
                    val args = ContactDetailsArgs(contact.id, ContactDetailsSource.SELECT_CONTACT)
                    navigate(
                        action = R.id.action_chooseContactFragment_to_contactDetailsFragment,
                        args = bundleOf("ARGS_DETAILS" to args),
                    )
                }
            }
        }
    }

    /** The selected page, as the screen restores it. */
    val stateStore: StateHolder<ChooseContactTabsState> = object : StateHolder<ChooseContactTabsState> {
        // Started eagerly, with an initial value read straight from selectedTab, so the current
        // position is available before the first mapped emission.
        override val state: StateFlow<ChooseContactTabsState> = selectedTab.map { ChooseContactTabsState(it.position) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, ChooseContactTabsState(selectedTab.value.position))
    }

    /** A page was shown: it is kept, so the screen comes back to it. */
    fun onTabChanged(position: Int) {
        // Keeps the tab in the live flow and in the saved state handle, so a restored screen opens
        // on it.
        val tab = ContactsTab.fromPosition(position)
        selectedTab.value = tab
        savedStateHandle["ContactsSelectedTab"] = tab
        onTabSelected(tab)
    }

    /** A contact and its number were chosen: the screen that opened the picker gets them. */
    fun onContactChosen(key: ScreenKey<ContactResult>, result: ContactResult) {
        navigateWithParcelable(key, result)
    }

    private fun navigate(action: Int, args: Bundle) = navigate(NavEvent.NavigateTo(action, args))
}

/** The contact picker's pages: [currentTab] is the position of the shown one. */
data class ChooseContactTabsState(val currentTab: Int)
