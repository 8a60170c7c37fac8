package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.navigation.ContactResult
import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsArgs

class ChooseContactsTabViewModel(
    private val savedStateHandle: DependencyKey,
    private val contactsInteractor: ContactRepository
) : BaseViewModel(), ContactsTabCallbacks {

    /**
     * Restores the last selected tab from saved state, or NONE when nothing was saved.
     */
    private val selectedTab = MutableFlowFactory.stateFlow(
        savedStateHandle.get<ContactsTab>("ContactsSelectedTab") ?: ContactsTab.NONE
    )

    val selectedTabFlow: AreasFlow = selectedTab.readOnly()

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
            // An unknown contact id is silently ignored.
            val contact = contactsInteractor.getContact(contactId) ?: return@launch

            val numbers = contact.phoneNumbers
            // With no numbers, just go back. A single number is returned directly as the result.
            // Several numbers open the details screen in select-contact mode.
            when (numbers.size) {
                0 -> navigateBack()

                1 -> navigateWithParcelable(ChooseContactKeys.RESULT, ContactResult(contactId, numbers.single()))
                
                else -> {
                    val args = ContactDetailsArgs(contact.id, ContactDetailsSource.SELECT_CONTACT)
                    navigate(
                        action = R.id.action_chooseContactFragment_to_contactDetailsFragment,
                        args = bundleOf("ARGS_DETAILS" to args)
                    )
                }
            }
        }
    }
}
