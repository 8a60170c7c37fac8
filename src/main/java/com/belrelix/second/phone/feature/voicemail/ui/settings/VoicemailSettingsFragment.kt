/*
 * Shows the voicemail settings screen: a view model state stream drives a loading indicator, a
 * voicemail on/off switch and a list of greetings. Clicks on the switch container, the back button
 * and list items go back to the view model, which produces the next state. A new greeting name
 * arrives as a String result under the EDIT_GREETING key on the parent fragment manager and is
 * passed to the view model. Playback is stopped whenever the fragment stops.
 */
package com.belrelix.second.phone.feature.voicemail.ui.settings

import androidx.core.view.isVisible
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.voicemail.ui.databinding.FragmentSettingsBinding
import unnamed.BaseViewModelFragment
import unnamed.EDIT_GREETING
import unnamed.LifecycleAdapterDelegate
import unnamed.State
import unnamed.VoicemailSettingsViewModel
import unnamed.applyNavigationBarStyle
import unnamed.applyStatusBarStyle
import unnamed.launchInViewLifecycle
import org.koin.core.parameter.parametersOf
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class VoicemailSettingsFragment :
    BaseViewModelFragment<VoicemailSettingsViewModel>(R.layout.fragment_settings) {

    /**
     * parametersOf(this) gives this fragment to the Koin definition of the view model as a
     * constructor parameter.
     */
    override val viewModel by viewModel<VoicemailSettingsViewModel> { parametersOf(this) }
    override val navigator get() = binding
    val binding by viewBinding(FragmentSettingsBinding::bind)
    /**
     * The adapter is built by LifecycleAdapterDelegate from this factory, and its three item
     * callbacks forward directly to view model methods.
     */
    private val adapter: GreetingsAdapter by LifecycleAdapterDelegate(this) {
        GreetingsAdapter(
            onPlayPauseClickListener = viewModel::onPlayPauseClick,
            onDeleteGreetingItemClickListener = viewModel::onDeleteGreetingItemClicked,
            onEditGreetingItemClickListener = viewModel::onEditGreetingItemClicked
        )
    }

    override fun initViews() {
        // Each state emitted while this coroutine runs is rendered by observeState, so the screen
        // always shows the latest state.
        launchInViewLifecycle {
            viewModel.state.collect { observeState(it) }
        }
    }

    // The view model is made by Koin here, before initLaunchState and the views use it.
    override fun initDependencies() {
        viewModel
    }

    override fun initLaunchState() {
        viewModel.observeState()
    }

    override fun setupStatusBar() {
        applyStatusBarStyle()
    }

    override fun setupNavigationBar() {
        applyNavigationBarStyle()
    }

    override fun bindData() {
        // The dialog posts its result on its own parentFragmentManager, so the result reaches this
        // listener only when both use the same manager.
        EDIT_GREETING.observeResult<String>(parentFragmentManager, this) {
            viewModel.onChangeGreetingRequest(it)
        }
    }

    override fun setupCallbacks() {
        with(binding) {
            rvGreetingsList.adapter = adapter
            vTitleBar.setOnBackClickListener { viewModel.onBackClick() }
            // Disable clicks on switch, since it handled by container with FrameLayout
            swVoicemailEnable.isClickable = false
            flSwitchContainer.setOnClickListener { viewModel.onVoicemailEnableClicked() }
        }
    }

    override fun onStop() {
        super.onStop()

        // This keeps a greeting that was started from the list from playing on after the fragment
        // has stopped.
        viewModel.stopPlayback()
    }

    private fun observeState(state: State<VoicemailSettingsViewModel.State>) {
        when (state) {
            is State.Loading -> binding.showLoading()
            is State.Success -> binding.showContent(state.data)
        }
    }

    private fun FragmentSettingsBinding.showContent(content: VoicemailSettingsViewModel.State) {
        // Only showContent hides the progress indicator that showLoading shows.
        progressIndicator.root.isVisible = false
        flSwitchContainer.setOnClickListener { viewModel.onVoicemailEnableClicked() }

        renderVoicemailSwitchState(state = content.switchState)
        renderGreetingListState(state = content.items)
    }

    private fun FragmentSettingsBinding.renderVoicemailSwitchState(state: VoicemailSettingsViewModel.VoicemailSwitchState) {
        // Both ICE and Off leave the switch unchecked, and only On checks it. The label and its
        // colour still differ for each state.
        when (state) {
            is VoicemailSettingsViewModel.VoicemailSwitchState.ICE,
            is VoicemailSettingsViewModel.VoicemailSwitchState.Off -> swVoicemailEnable.isChecked =
                false

            is VoicemailSettingsViewModel.VoicemailSwitchState.On -> swVoicemailEnable.isChecked =
                true
        }
        val tvColor = state.getTextColor(requireContext())
        tvVoicemailEnabled.setTextColor(tvColor)
        tvVoicemailEnabled.text = getString(state.getTextRes())
    }

    private fun FragmentSettingsBinding.renderGreetingListState(state: VoicemailSettingsViewModel.GreetingsListState) {
        // Submitting null for Empty clears any greetings shown earlier.
        when (state) {
            is VoicemailSettingsViewModel.GreetingsListState.Content -> adapter.submitList(state.items)
            is VoicemailSettingsViewModel.GreetingsListState.Empty -> adapter.submitList(null)
        }
    }

    private fun FragmentSettingsBinding.showLoading() {
        progressIndicator.root.isVisible = true
    }
}
