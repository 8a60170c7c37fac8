package unnamed

import androidx.recyclerview.widget.ListAdapter
import com.belrelix.second.phone.R

abstract class BaseContactsFragment2<Vm: BaseContactsViewModel> : BaseViewModelFragment<Vm>(R.layout.fragment_contacts) {

    abstract fun createEmptyPresenter(): EmptyPresenter
    abstract fun createAdapter(): ListAdapter<ContactListItem, *>

    /**
     * The factory reports the first missing view and returns null when any required view is
     * absent.
     */
    val binding: FragmentContactsBinding by viewBinding(ContactsBindingFactory(1), ViewBindingDefaults.emptyCallback)

    final override fun initDependencies() {}

    /**
     * Each call installs a new adapter and forwards every search text change to the view model.
     */
    final override fun setupCallbacks() {
        with(binding) {
            rvContacts.adapter = createAdapter()
            vSearch.textChangeListener = { searchInput ->
                viewModel.updateSearchInput(searchInput)
            }
        }
    }

    final override fun initLaunchState() {}

    override fun initViews() {
        launchInViewLifecycle {
            launchLoadContacts()
        }
    }
}
