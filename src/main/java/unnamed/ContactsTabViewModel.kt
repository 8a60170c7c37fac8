package unnamed

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsArgs
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment
import com.belrelix.second.phone.feature.subscription.ui.sn.SnDynamicSubscriptionFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ContactsTabViewModel(
    val prefs: SavedStateStore,
    val subscriptionNavigation: SubscriptionNavigation,
    val tabRouter: TabRouter,
    val navigation: ContactDetailsNavigation,
    val contactRepository: ContactRepository,
    val contacts: ContactsStore,
    val decorator: AreasFlow
) : BaseViewModel(), ContactsTabListener {

    companion object {
        /**
         * Key in the saved-state store; renaming it drops any selection already stored.
         */
        const val TAB_STATE_KEY = "ContactsSelectedTab"
    }

    /**
     * Restores the last selected tab, falling back to NONE when nothing is stored.
     */
    val tabFlow = MutableStateFlow(prefs.get<ContactsTab>(TAB_STATE_KEY) ?: ContactsTab.NONE)
    val tabState = tabFlow.asStateFlow()

    override fun openContact(contactId: Long) {
        // Tags the details screen as opened from the contacts tab.
        val arguments = ContactDetailsArgs(contactId, ContactDetailsSource.CONTACTS_TAB)
        val bundle = bundleOf("ARGS_DETAILS" to arguments)
        navigate(NavCommand.NavigateTo(R.id.action_global_to_contactDetailsFragment, bundle, null, false))
    }

    override fun openWidgets() {
        navigateTo(R.id.main_to_widgets)
    }

    override fun openCallRecorder() {
        navigateTo(R.id.action_mainFragment_to_callRecorderFragment)
    }

    override fun openReferral() {
        navigateTo(R.id.main_to_referral)
    }

    override fun openSubscription(source: SubscriptionSourceArgs) {
        val action: suspend () -> Unit = {
            val entryPoint = source.entryPoint
            val referer = source.referer
            val trialMode = source.trialMode
            // without a trial mode the number purpose screen is opened instead of the paywall
            val command = if (trialMode == null) {
                // No trial mode is passed to the number purpose screen.
                val bundle = NumberPurposeFragment.createBundle(entryPoint, referer, null)
                NavCommand.NavigateTo(R.id.action_global_to_new_number_selection, bundle, null, false)
            } else {
                val bundle = SnDynamicSubscriptionFragment.createBundle(entryPoint, referer, trialMode)
                NavCommand.NavigateTo(R.id.action_global_to_snDynamicSubscriptionFragment, bundle, null, false)
            }
            navigate(command)
        }
        // Launched in viewModelScope, so the navigation is dropped if the view model is cleared
        // first.
        viewModelScope.launch { action() }
    }
}
