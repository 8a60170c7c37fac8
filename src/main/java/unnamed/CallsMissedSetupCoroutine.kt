/*
 * Connects a fragment's view models to its views once setupData is called, by starting five
 * collectors in a lifecycle-bound scope. They feed area lists to the adapter, toggle the state
 * view, turn events into shared view model calls, reload state when the shared missed flow emits
 * the MISSED tab, and show the matching banner with fresh click listeners. All collectors reach
 * the fragment through the one constructor reference.
 */
package unnamed

import androidx.core.os.bundleOf
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsArgs
import com.belrelix.second.phone.verification.ui.alert.VerificationAlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CallsMissedSetupCoroutine(
    private val viewLifecycleOwner: ResultListenerFragment
) {

    /**
     * Passes the lifecycle of the fragment's view owner to LifecycleRunner.runOnLifecycle, whose
     * lambda receives the CoroutineScope that observeFlows launches into, so the collectors belong
     * to that lifecycle.
     */
    suspend fun setupData() {
        val view = viewLifecycleOwner
        val lifecycle = view.viewLifecycleOwner.lifecycle
        LifecycleRunner.runOnLifecycle(lifecycle) {
            observeFlows(it)
        }
    }

    /**
     * Each launch is a separate coroutine, so the five collectors run independently and their
     * launch order sets no order between their emissions.
     */
    private fun observeFlows(lifecycleScope: CoroutineScope) {
        lifecycleScope.launch {
            val view = viewLifecycleOwner
            view.getViewModel().areas.flow.collect {
                // Each emitted list is handed whole to the adapter obtained through the fragment's
                // delegated property at index 1.
                view.adapterDelegate.getValue(view, ResultListenerFragment.delegatedProperties[1]).submitItems(it)
            }
        }
        lifecycleScope.launch {
            val view = viewLifecycleOwner
            view.getViewModel().state.collect {
                // True makes the state view visible (0), and false sets it gone (8) so it takes no
                // layout space.
                view.getBinding().stateView.visibility = if (it) 0 else 8
            }
        }
        lifecycleScope.launch {
            val view = viewLifecycleOwner
            view.getViewModel().events.flow.collect { it ->
                val view2 = viewLifecycleOwner
                val view3 = view2.getSharedViewModel()
                when (it) {
                    is MissedCallEvent.AddContact -> {
                        view3.openAddContact(it.number)
                    }
                    is MissedCallEvent.OpenContactDetails -> {
                        // The opened event is sent before navigating, and the details args carry
                        // the contact id with RECENT_CALLS as source under the "ARGS_DETAILS" key.
                        view3.getEvents().send(ScreenEvent.ContactDetailsOpened)
                        val args = ContactDetailsArgs(it.contactId, ContactSource.RECENT_CALLS)
                        view3.navigateTo(
                            NavCommand.ToDestination(
                                R.id.action_global_to_contactDetailsFragment,
                                bundleOf("ARGS_DETAILS" to args),
                                null,
                                false,
                                32
                            )
                        )
                    }
                    is MissedCallEvent.StartCall -> {
                        view3.launchCall(it.number, it.label)
                    }
                    is MissedCallEvent.HandleAction -> {
                        view3.handleAction(it.action)
                    }
                    is MissedCallEvent.ShowVerification -> {
                        // The dialog always uses the default type; only the required and
                        // cancelable flags come from the event.
                        view3.navigateWithDefaults(
                            R.id.global_to_verification_dialog,
                            VerificationAlertDialog.createArguments(
                                VerificationAlertDialog.DEFAULT_TYPE,
                                it.isRequired,
                                it.isCancelable
                            )
                        )
                    }
                    is MissedCallEvent.OpenPromo -> {
                        view3.openInAppBanner(it.item)
                    }
                    is MissedCallEvent.ShowFreeNumber -> {
                        view3.showFreeNumberDialog(it.value)
                    }
                }
            }
        }
        lifecycleScope.launch {
            val view = viewLifecycleOwner
            view.getSharedViewModel().missed.flow.collect {
                val viewModel = view.getViewModel()
                // Only the missed calls tab triggers a refresh
                if (it === CallsTab.MISSED) {
                    // Other tab values are ignored, and each repeated MISSED emission calls
                    // observeState again.
                    viewModel.observeState()
                }
            }
        }
        lifecycleScope.launch {
            val view = viewLifecycleOwner
            val viewModel = view.getViewModel()
            viewModel.items.flow.collect { it ->
                val item = it
                val binding = view.getBinding()
                // Only these three item types count as banners; any other item, Hidden included,
                // takes the default banner path.
                val isBanner = item is HomeItem.TertiaryBanner ||
                        item is HomeItem.PrimaryBanner ||
                        item is HomeItem.SecondaryBanner

                // Example: a PrimaryBanner keeps the root and primary container visible and hides
                // the default, tertiary and secondary ones; Hidden hides the root, so its
                // children's settings are not seen.
                binding.bannerRoot.setVisibility(if (item is HomeItem.Hidden) 8 else 0)
                binding.defaultBanner.container.setVisibility(if (isBanner) 8 else 0)
                binding.tertiaryBanner.container.setVisibility(if (item is HomeItem.TertiaryBanner) 0 else 8)
                binding.primaryBanner.container.setVisibility(if (item is HomeItem.PrimaryBanner) 0 else 8)
                binding.secondaryBanner.container.setVisibility(if (item is HomeItem.SecondaryBanner) 0 else 8)

                // Text and images come from InAppPromoMapper and are bound for every non-banner
                // item, Hidden included.
                if (!isBanner) {
                    TextViewBinder.bind(binding.defaultBanner.title, InAppPromoMapper.getTitle(item))
                    TextViewBinder.bind(binding.defaultBanner.description, InAppPromoMapper.getDescription(item))
                    ImageBinder.bind(binding.defaultBanner.icon, InAppPromoMapper.getIcon(item), ImageBindOptions())
                    ImageBinder.bind(binding.defaultBanner.image, InAppPromoMapper.getImage(item), ImageBindOptions())
                }

                // Listeners are replaced on every emission so each click acts on the latest item;
                // only the tertiary action reports ad revenue.
                binding.bannerRoot.setOnClickListener { viewModel.onItemClick(item) }
                binding.defaultBanner.actionButton.setOnClickListener { viewModel.onInfoClick(item) }
                binding.tertiaryBanner.actionButton.setOnClickListener { viewModel.onAdRevenue(item) }
                binding.primaryBanner.actionButton.setOnClickListener { viewModel.onItemClick(item) }
                binding.secondaryBanner.actionButton.setOnClickListener { viewModel.onInfoClick(item) }
            }
        }
    }
}
