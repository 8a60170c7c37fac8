package unnamed

import androidx.recyclerview.widget.ListAdapter
import com.belrelix.second.phone.core.ui.contact.ContactsAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The contact picker's first page: the contacts saved in the app; a tap reaches the picker. */
internal class ChooseAppContactsFragment : BaseChooseContactsPageFragment<EnabledSession>() {
    private val adapter: ContactsAdapter by LifecycleAdapterDelegate(this, AdapterInitializer(this, 3))

    /** The picker's view model, shared with the other page. */
    private val sharedViewModel: ChooseContactsTabViewModel by viewModel(ownerProducer = { parentStoreOwner() })

    private val contactsViewModel: EnabledSession by viewModel()

    override val viewModel get() = contactsViewModel

    override fun initViews() {
        super.initViews()
        launchInViewLifecycle { contactsViewModel.setupData() }
    }

    override fun createEmptyPresenter(): EmptyPresenter = sharedViewModel

    override fun createAdapter(): ListAdapter<ContactListItem, *> = adapter
}
