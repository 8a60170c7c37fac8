/*
 * A contacts page fragment that asks for contacts permission while its views are set up, and hands
 * the base page its adapter, empty-state presenter and view model. The empty presenter is a view
 * model whose owner comes from parentStoreOwner(), so pages under that owner can share it, while
 * the page's own view model belongs to this fragment.
 */
package unnamed

import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.recyclerview.widget.ListAdapter
import com.belrelix.second.phone.core.ui.contact.ContactsAdapter

open class ChoosePhoneContactsFragment : BaseChooseContactsPageFragment<CancelableSessionTask>() {
    private val adapterDelegate = LifecycleAdapterDelegate<ContactsAdapter>(this, AdapterInitializer(this, 2))

    private val sharedViewModel: ChooseContactsTabViewModel by viewModel(ownerProducer = {
        parentStoreOwner()
    })

    private val contactsViewModel: CancelableSessionTask by viewModel()

    final override fun initViews() {
        super.initViews()
        val request = ContactsPermissionRequest(this)
        // The request goes out on each initViews() call, after the base setup has run.
        permissionLauncher.launch(request)
    }

    private val adapter: ContactsAdapter by adapterDelegate

    private val permissionLauncher = ContactsPermissionLauncher(this, ContactsPermissionCallback())

    final override fun createEmptyPresenter(): EmptyPresenter {
        return sharedViewModel
    }

    final override val viewModel get() = contactsViewModel

    final override fun createAdapter(): ListAdapter<ContactListItem, *> {
        return adapter
    }
}
