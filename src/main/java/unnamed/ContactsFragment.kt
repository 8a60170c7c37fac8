/*
 * Shows the contact list on top of the shared list base class, with the list view model scoped to
 * the activity and the presenter scoped to this fragment. Item clicks flow from the adapter into
 * the presenter, and the presenter's data loading starts once views are initialized.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.core.ui.contact.ContactsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactsFragment : ContactsListFragment<PhoneViewContactsViewModel>() {
    /**
     * Scoped to the parent fragment, so it is shared with that fragment's other children.
     */
    private val sharedViewModel by viewModel<ContactsTabViewModel>(ownerProducer = { requireParentFragment() })
    override val viewModel: ContactsListViewModel by viewModel<ContactsTabViewModel>(ownerProducer = { requireActivity() })
    override val emptyPresenter by viewModel<PhoneViewContactsViewModel>()
    private val resultLauncher = FragmentResultLauncher(this, ContactsResultHandler())
    private val adapter by autoCleared {
        ContactsAdapter(
            onItemClick = ContactClickFunction(receiver = emptyPresenter),
        )
    }

    override fun initViews() {
        super.initViews()
        // super.initViews() runs first, so base-class setup happens before the result callback is
        // registered and data is loaded.
        resultLauncher.register(LauncherCallback(this, 1))
        launchInViewLifecycle {
            emptyPresenter.setupData()
        }
    }

    override fun recyclerViewAdapter(): RecyclerView.Adapter<*> = adapter
}
