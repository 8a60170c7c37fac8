package unnamed

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.contact.ContactsAdapter
import kotlinx.coroutines.launch

/** The contacts tab's view model as its pages reach it (the ContactsTabListener they report to). */
typealias ContactsListViewModel = ContactsTabViewModel

/** One adapter per view of the fragment: built on first read, dropped when the view is destroyed. */
fun <A : RecyclerView.Adapter<*>> Fragment.autoCleared(initializer: () -> A): LifecycleAdapterDelegate<A> =
    LifecycleAdapterDelegate(this, initializer)

/**
 * A page of the contacts tab: a searchable list of contacts. [emptyPresenter] holds the rows and
 * the search; what a row or banner opens goes to the tab's view model, and from there through the
 * main screen.
 */
abstract class ContactsListFragment<P : BaseContactsViewModel> :
    MainChildFragment<ContactsListViewModel>(R.layout.fragment_contacts) {

    abstract val emptyPresenter: P

    abstract fun recyclerViewAdapter(): RecyclerView.Adapter<*>

    val binding: FragmentContactsBinding by viewBinding(FragmentContactsBinding::bind)

    override val navigator get() = binding

    override fun setupCallbacks() {
        with(binding) {
            rvContacts.adapter = recyclerViewAdapter()
            vSearch.textChangeListener = { searchInput ->
                emptyPresenter.updateSearchInput(searchInput)
                Unit
            }
        }
    }

    override fun initViews() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { emptyPresenter.state.collect(::showState) }
                launch { emptyPresenter.actions.collect(::openAction) }
            }
        }
    }

    private fun showState(state: ContactState) {
        with(binding) {
            progressIndicator.root.isVisible = state is ContactState.Loading
            rvContacts.isVisible = state is ContactState.Contacts
            lytEmpty.isVisible = state is ContactState.Empty || state is ContactState.NotFound
            (recyclerViewAdapter() as? ContactsAdapter)?.submitList((state as? ContactState.Contacts)?.contacts.orEmpty())
            val (title, description) = when (state) {
                is ContactState.Empty -> state.title to state.description
                is ContactState.NotFound -> state.title to state.description
                else -> return
            }
            tvEmptyTitle.setModelText(title)
            tvEmptyDescription.isVisible = description != null
            description?.let { tvEmptyDescription.setModelText(it) }
        }
    }

    private fun openAction(action: ContactAction) {
        when (action) {
            is ContactAction.ContactDetails -> viewModel.openContact(action.id)
            ContactAction.OpenWidgets -> viewModel.openWidgets()
            ContactAction.OpenCallRecorder -> viewModel.openCallRecorder()
            ContactAction.OpenReferral -> viewModel.openReferral()
            is ContactAction.Subscription -> viewModel.openSubscription(
                SubscriptionSourceArgs(action.data.entryPoint, action.data.screenKind, action.data.tariffGroupId)
            )
        }
    }
}

/** The contacts permission's answer: once granted, what was registered for it runs. */
class ContactsResultHandler : ActivityResultCallback<Boolean> {
    var onGranted: (() -> Unit)? = null

    override fun onActivityResult(result: Boolean) {
        if (result) onGranted?.invoke()
    }
}

/**
 * Asks for the device's contacts for a list page; the launcher is registered with the fragment,
 * so it must be created before the fragment is.
 */
class FragmentResultLauncher(fragment: Fragment, private val handler: ContactsResultHandler) {
    private val context = { fragment.requireContext() }
    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission(), handler)

    /** Runs [onGranted] now when the contacts can be read, else after the user allows it. */
    fun register(onGranted: () -> Unit) {
        handler.onGranted = onGranted
        if (context().hasPermission(Manifest.permission.READ_CONTACTS)) {
            onGranted()
        } else {
            launcher.launch(Manifest.permission.READ_CONTACTS)
        }
    }
}

/** ContactsFragment's callbacks by kind; 1: the device's contacts became readable, so they are read again. */
class LauncherCallback(private val fragment: ContactsFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) fragment.launchInViewLifecycle { fragment.emptyPresenter.setupData() }
    }
}
