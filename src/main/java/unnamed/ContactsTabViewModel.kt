/*
 * Backs the contacts tab. It keeps the selected page in a state flow mirrored into the saved state
 * handle, so the choice survives recreation, and turns each listener callback into a navigation
 * event sent through the base view model. Opening a subscription runs in the view model's
 * coroutine scope and picks one of two destinations by trial mode.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsArgs
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import navigation.NavigationToSubscriptionFactoryImpl

class ContactsTabViewModel(
    val prefs: SavedStateHandle
) : BaseViewModel(), ContactsTabListener {

    companion object {
        const val TAB_STATE_KEY = "ContactsSelectedTab"
    }

    /**
     * Starts from the saved tab, or NONE when nothing was saved yet.
     */
    val tabFlow = MutableStateFlow<ContactsTab>(prefs.get<ContactsTab>(TAB_STATE_KEY) ?: ContactsTab.NONE)
    val tabState = tabFlow.asStateFlow()

    /** A page was shown: it is kept, and restored when the tab is opened again. */
    fun onPageSelected(position: Int) {
        val tab = ContactsTab.fromPosition(position)
        tabFlow.value = tab
        // Writing to the handle is what restores the page after recreation; updating only the flow
        // would lose it.
        prefs[TAB_STATE_KEY] = tab
    }

    private fun navigateTo(actionId: Int) {
        navigate(NavEvent.NavigateTo(actionId))
    }

    override fun openContact(contactId: Long) {
        val arguments = ContactDetailsArgs(contactId, ChooseMessageParticipantScreenLabel.CONTACTS_TAB)
        // The arguments travel under the ARGS_DETAILS key, with the label naming the contacts tab
        // as the entry point.
        val bundle = bundleOf("ARGS_DETAILS" to arguments)
        navigate(NavEvent.NavigateTo(R.id.action_global_to_contactDetailsFragment, bundle))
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
                val bundle = NumberPurposeFragment.createBundle(entryPoint, referer, null)
                NavEvent.NavigateTo(R.id.action_global_to_new_number_selection, bundle)
            } else {
                // The paywall with its arguments, as the app's subscription route builds them.
                NavigationToSubscriptionFactoryImpl().create(SubscriptionParams(entryPoint, referer, trialMode))
            }
            navigate(command)
        }
        // Launched in viewModelScope, so the navigation is dropped if the view model is cleared
        // before it runs.
        viewModelScope.launch { action() }
    }
}
