/*
 * Base contacts-picker page. Subclasses supply the list adapter and the presenter used for contact
 * details. Setup sends search text into the view model. Once the view is ready, the page collects
 * the view model's state and actions in the view lifecycle. Each state switches between the
 * progress indicator, the contact list and the empty panel.
 */
package unnamed

import androidx.recyclerview.widget.ListAdapter
import com.belrelix.second.phone.R
import androidx.core.view.isVisible
import kotlinx.coroutines.launch

abstract class BaseChooseContactsPageFragment<Vm: BaseContactsViewModel> : BaseViewModelFragment<Vm>(R.layout.fragment_contacts) {

    abstract fun createEmptyPresenter(): EmptyPresenter
    abstract fun createAdapter(): ListAdapter<ContactListItem, *>

    /**
     * ContactsBindingFactory looks up every required child view and yields null after logging when
     * one is missing.
     */
    val binding: FragmentContactsBinding by viewHolder(ContactsBindingFactory(1), ViewBindingDefaults.emptyCallback)

    final override fun initDependencies() {}

    final override fun setupCallbacks() {
        with(binding) {
            rvContacts.adapter = createAdapter()
            // Every text change goes straight to the view model, which decides what state to emit
            // next.
            vSearch.textChangeListener = { searchInput ->
                viewModel.updateSearchInput(searchInput)
            }
        }
    }

    final override fun initLaunchState() {}

    override fun initViews() {
        // Both collectors below run in the scope that launchInViewLifecycle provides.
        launchInViewLifecycle {
            launchLoadContacts()
        }
    }

    override val navigator get() = binding

    /**
     * The page's rows, empty state and progress follow its view model; a tapped contact goes to
     * the picker (the empty presenter).
     */
    private fun kotlinx.coroutines.CoroutineScope.launchLoadContacts() {
        // State and actions need separate launches, because collect on a flow that never completes
        // suspends, so a second sequential collect would never start.
        launch { viewModel.state.collect(::showState) }
        launch {
            // Only ContactDetails actions are handled, each with a freshly created presenter;
            // other actions are ignored.
            viewModel.actions.collect { action ->
                if (action is ContactAction.ContactDetails) createEmptyPresenter().onOpenContactDetails(action.id)
            }
        }
    }

    private fun showState(state: ContactState) {
        with(binding) {
            // For example, Loading shows only the progress indicator, and NotFound shows only the
            // empty panel.
            progressIndicator.root.isVisible = state is ContactState.Loading
            rvContacts.isVisible = state is ContactState.Contacts
            lytEmpty.isVisible = state is ContactState.Empty || state is ContactState.NotFound
            createAdapter().submitList((state as? ContactState.Contacts)?.contacts.orEmpty())
            // States other than Empty and NotFound return here and leave the empty-panel texts as
            // they were.
            val (title, description) = when (state) {
                is ContactState.Empty -> state.title to state.description
                is ContactState.NotFound -> state.title to state.description
                else -> return
            }
            tvEmptyTitle.setModelText(title)
            // A null description hides its view; its old text stays, but is not shown.
            tvEmptyDescription.isVisible = description != null
            description?.let { tvEmptyDescription.setModelText(it) }
        }
    }
}
