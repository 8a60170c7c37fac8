/*
 * Shows the voicemail list and reacts to a finished subscription purchase. The view model's
 * viewState feeds the adapter continuously, and the view model is told once when the list first
 * becomes visible. The title bar, the settings row and the switch container all send navigation
 * events through the view model. A fragment result listener, keyed by the notifier's screen key,
 * reads purchase results and opens new number selection when a number subscription was bought.
 */
package com.belrelix.second.phone.feature.voicemail.ui.voicemails

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.navigation.BuySubscriptionResult
import unnamed.NavEvent
import unnamed.ScreenKey
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.BaseViewModelFragment
import unnamed.bundleStringEquals
import unnamed.EntryPoint
import unnamed.LifecycleAdapterDelegate
import unnamed.SubscriptionType
import unnamed.TitleViewModel
import unnamed.VoicemailsAdapter
import unnamed.VoicemailsViewModel
import unnamed.launchInViewLifecycle
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment
import com.belrelix.second.phone.feature.voicemail.ui.databinding.FragmentVoicemailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class VoicemailsFragment : BaseViewModelFragment<VoicemailsViewModel>(R.layout.fragment_voicemails) {

    override val viewModel: VoicemailsViewModel by viewModel()
    override val navigator get() = binding
    /**
     * The binding wraps requireView(), so it may only be read while the fragment has a view.
     */
    private val binding by viewBinding { fragment: VoicemailsFragment ->
        FragmentVoicemailsBinding.bind(fragment.requireView())
    }
    private val settingsViewModel: TitleViewModel by viewModel(parameters = { parametersOf() })
    /**
     * Built from viewModel by a delegate that is given this fragment, and attached to the list in
     * setupCallbacks.
     */
    private val adapter: VoicemailsAdapter by LifecycleAdapterDelegate(this) { VoicemailsAdapter(viewModel) }

    override fun initViews() {
        // Both collectors start inside the same launchInViewLifecycle block and run side by side.
        launchInViewLifecycle {
            launch {
                // Each state emission sends its callHistories to the adapter, including unchanged
                // lists.
                viewModel.viewState
                    .map { it.callHistories }
                    .collect(adapter::submitList)
            }

            launch {
                // first() suspends until a state with the list visible arrives, then stops
                // collecting, so onDataDisplayed runs at most once per pass through this block.
                viewModel.viewState
                    .filter { it.isVoicemailListVisible }
                    .distinctUntilChanged()
                    .first()
                viewModel.onDataDisplayed()
            }
        }
    }

    override fun initDependencies() {
        // The view model is made by Koin here, before initLaunchState and the views use it.
        viewModel
    }

    override fun initLaunchState() {
        viewModel.observeState()
    }

    override fun bindData() {
        // With this fragment as lifecycle owner, results are delivered only while it is started,
        // and the listener is dropped when it is destroyed.
        val screenKey = viewModel.notifier.screenKey
        parentFragmentManager.setFragmentResultListener(
            screenKey.key,
            this,
            BuySubscriptionResultListener(screenKey),
        )
    }

    override fun setupCallbacks() {
        binding.vTitleBar.setOnBackClickListener { viewModel.navigate(NavEvent.Back) }
        binding.vTitleBar.setTitle(AlertText.TextRes(R.string.home_action_voicemail))
        binding.voicemailList.adapter = adapter

        binding.voicemailSettings.setOnClickListener {
            viewModel.navigate(NavEvent.NavigateTo(R.id.voicemail_to_title, null, null))
        }

        // The switch itself is not clickable, so taps on it reach this container and open the same
        // screen as the settings row.
        binding.flSwitchContainer.setOnClickListener {
            viewModel.navigate(NavEvent.NavigateTo(R.id.voicemail_to_title, null, null))
        }
        binding.swVoicemailEnable.isClickable = false
    }

    // Opens the new number selection once a number subscription has been bought.
    private inner class BuySubscriptionResultListener(
        private val screenKey: ScreenKey<*>,
    ) : FragmentResultListener {

        override fun onFragmentResult(requestKey: String, result: Bundle) {
            // Results whose status is not "result_ok" are ignored.
            if (!result.bundleStringEquals("key_status", "result_ok")) return
            val dataBundle = result.getBundle("key_data_bundle") ?: return
            // The inner bundle stores the payload under the same "key_data_bundle" key as the
            // outer one.
            val data = dataBundle.get("key_data_bundle")
            // A payload of any other type throws, with the screen key and value in the message.
            val dto = data as? BuySubscriptionResult
                ?: throw IllegalAccessException("Wrong data type! ${screenKey.key} $data")
            // Only a purchased NUMBER subscription navigates. It passes NUMBER_LIST, the type and
            // the tariff group id to the number purpose arguments. Every other case does nothing.
            when (dto.type) {
                SubscriptionType.NUMBER -> {
                    if (dto.isSubscriptionPurchased) {
                        viewModel.navigate(
                            NavEvent.NavigateTo(
                                R.id.action_global_to_new_number_selection,
                                NumberPurposeFragment.createArgs(
                                    EntryPoint.NUMBER_LIST,
                                    dto.type,
                                    dto.tariffGroupId
                                ),
                                null
                            )
                        )
                    }
                }
                else -> Unit
            }
        }
    }
}
