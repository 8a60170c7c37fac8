/*
 * A fragment that shows the recent-calls list. Item callbacks are split: clicks and call-backs go
 * to its own RecentCallsViewModel, while deletes and banner events go to the shared
 * CallsViewModel. In the base fragment's hooks, initViews launches the tab setup coroutine,
 * bindData registers three fragment-result listeners, and setupCallbacks attaches the adapter and
 * sets the empty-state texts. Each navigation coroutine runs in viewLifecycleOwner's
 * lifecycleScope, so it is cancelled when the fragment's view is destroyed.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.HasActiveNumberAlertMessage
import com.belrelix.second.phone.core.ui.model.HasLockedNumberAlertMessage
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class RecentCallsFragment : BaseViewModelFragment<RecentCallsViewModel>(R.layout.fragment_recent_calls) {

    override val viewModel by viewModel<RecentCallsViewModel>(parameters = { parametersOf() })
    val callsViewModel by sharedViewModel<CallsViewModel>()

    val binding by viewBinding(FragmentRecentCallsBinding::bind)
    private val activityViewModel by activityViewModel<FreeNumberViewModel>()
    /**
     * Built through lifecycleAdapter, so the adapter's item callbacks are bound to the two view
     * models above.
     */
    private val adapter by lifecycleAdapter {
        CallsAdapter(
            viewModel::onCallClicked,
            viewModel::onCallBackClicked,
            callsViewModel::onDeleteCallClicked,
            callsViewModel::onBannerRevenuePaid,
            callsViewModel::onBannerClosed,
        )
    }

    /** The list's adapter and the recents tab's view model, as the page's collectors name them. */
    val allCallsAdapter: CallsAdapter get() = adapter
    val recentViewModel: CallsViewModel get() = callsViewModel
    /**
     * The view binding doubles as the navigator required by the base class.
     */
    override val navigator get() = binding

    override fun initDependencies() {}
    override fun initLaunchState() {}
    /** A page of the recents tab: back is the main screen's (as for the tabs, MainChildFragment). */
    override fun registerBackCallback() {}

    override fun initViews() {
        viewLifecycleOwner.lifecycleScope.launch(block = CallsAllTabSetupCoroutine(this@RecentCallsFragment))
    }

    override fun bindData() {
        // The recents are marked processed first, then navigation starts using the activity-scoped
        // FreeNumberViewModel.
        setResultListener(CallsFromFreeNumberKey.CALLS_FROM_FREE_NUMBER_KEY) { _, _ ->
            viewModel.onRecentCallsProcessed()
            viewLifecycleOwner.lifecycleScope.launch(block = ActiveNumberSelectedNavigationsCoroutine(this@RecentCallsFragment, activityViewModel))
        }
        // The free-number tab coroutine runs only when the alert was confirmed.
        setResultListener(HasActiveNumberAlertMessage.Key.key) { _, result ->
            if (result.isOk()) viewLifecycleOwner.lifecycleScope.launch(block = FreeNumberTabSelectedRunnable(this@RecentCallsFragment))
        }
        // Here navigation runs only when the locked-number alert was not confirmed.
        setResultListener(HasLockedNumberAlertMessage.Key.key) { _, result ->
            if (!result.isOk()) viewLifecycleOwner.lifecycleScope.launch(block = ToggleNumberNavigationCoroutine(this@RecentCallsFragment))
        }
    }


    override fun setupCallbacks() {
        // The empty view's title and description are used for a list with no calls.
        binding.recyclerView.adapter = adapter
        binding.emptyView.setTitle(R.string.recents_all_empty_title)
        binding.emptyView.setDescription(R.string.recents_all_empty_description)
    }
}
