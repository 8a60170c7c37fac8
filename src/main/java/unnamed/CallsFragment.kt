package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.core.ui.contact.ContactsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The contacts tab's first page: the contacts saved in the app (not the device's address book). */
internal class CallsFragment : ContactsListFragment<EnabledSession>() {
    /**
     * Scoped to the activity, as ContactsFragment's, so both pages report to the same instance.
     */
    override val viewModel: ContactsListViewModel by viewModel<ContactsTabViewModel>(ownerProducer = { requireActivity() })
    override val emptyPresenter by viewModel<EnabledSession>()

    private val adapter by autoCleared {
        ContactsAdapter(onItemClick = emptyPresenter::onContactClick)
    }

    override fun initViews() {
        super.initViews()
        launchInViewLifecycle {
            emptyPresenter.setupData()
        }
    }

    override fun recyclerViewAdapter(): RecyclerView.Adapter<*> = adapter
}
