/*
 * Hosts the call records list and wires it to CallRecorderViewModel. The adapter gets four
 * handlers that each forward a row action to the view model. bindData registers a listener for
 * each dialog or screen result: purchase, recording mode, edit name, delete confirmation and
 * player action. onStop reports the current price-enabled state as a RecorderBack event and then
 * resets the payment repository.
 */
package com.belrelix.second.phone.feature.callrecorder.ui

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.DeleteCallRecordAlertMessageUi
import unnamed.BaseViewModelFragment
import unnamed.BackClickListener
import unnamed.CallRecorderSetupDataCoroutine
import unnamed.CallRecordsAdapter
import unnamed.ContainerClickListener
import unnamed.DeleteRecordCallback
import unnamed.Dependencies
import unnamed.EditCallRecordNameTarget
import unnamed.FragmentCallRecorderBinding
import unnamed.LifecycleAdapterDelegate
import unnamed.PlayerResultKey
import unnamed.RecorderBackCallback
import unnamed.RecorderEvent
import unnamed.RecordingModeResultKey
import unnamed.CallRecorderViewModel
import unnamed.TitleBarBackListener
import unnamed.TitleParams
import unnamed.TitleViewModel
import unnamed.bindLifecycle
import unnamed.launchInViewLifecycle
import unnamed.setResultListenerWithCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import unnamed.viewModelAssisted

/**
 * Screen listing call records. Row actions, dialog results and purchase results are all routed to
 * the shared CallRecorderViewModel.
 */
class CallRecorderFragment : BaseViewModelFragment<CallRecorderViewModel>(R.layout.fragment_call_recorder) {

    override val viewModel: CallRecorderViewModel by viewModelAssisted()

    /**
     * The view binding itself serves as the navigator, so it is only usable while the fragment's
     * view exists.
     */
    override val navigator get() = binding
    private val binding: FragmentCallRecorderBinding by viewBinding(FragmentCallRecorderBinding::bind)

    // region titlebar
    private val titleBarViewModel: TitleViewModel by viewModelAssisted { TitleParams() }
    // endregion

    private val adapter: CallRecordsAdapter by LifecycleAdapterDelegate(this) {
        // Argument order must follow the adapter's constructor. Each handler holds the view model
        // directly, and the first one forwards to onShareClickedLambda.
        CallRecordsAdapter(
            RecordingModeSwitchHandler(viewModel),
            RecordingModeStateHandler(viewModel),
            RecordIdHandler(viewModel),
            DeleteRecordHandler(viewModel),
        )
    }

    override fun initViews() {
        launchInViewLifecycle { CallRecorderSetupDataCoroutine(this@CallRecorderFragment) }
    }

    override fun setupCallbacks() {
        with(binding) {
            vTitleBar.setOnBackClickListener(BackClickListener(this@CallRecorderFragment))
            lytContainerMode.setOnClickListener(ContainerClickListener(this@CallRecorderFragment, this))
            // bn is the same view as vTitleBar; it is bound to the title bar view model with the
            // view's lifecycle owner.
            val bn = vTitleBar
            bn.bindLifecycle(
                lifecycleOwner = viewLifecycleOwner,
                viewModel = titleBarViewModel,
            )
            bn.setOnBackClickListener(TitleBarBackListener(this@CallRecorderFragment))
            rvRecords.adapter = adapter
            // The switch is not clickable, so taps fall through to lytContainerMode and its
            // ContainerClickListener.
            swMode.isClickable = false
        }
    }

    override fun bindData() {
        // The purchase flow's result key picks the request key. Passing the fragment as lifecycle
        // owner means FragmentManager delivers results only while it is started and drops the
        // listener when it is destroyed.
        with(viewModel.purchaseFlow.resultKey) {
            parentFragmentManager.setFragmentResultListener(
                key,
                this@CallRecorderFragment,
                BuySubscriptionResultListener(this, this@CallRecorderFragment),
            )
        }
        setResultListenerWithCallback(RecordingModeResultKey, RecorderBackCallback(this))
        // Edit-name and player results are registered the same way, on parentFragmentManager with
        // this fragment as owner.
        parentFragmentManager.setFragmentResultListener(
            EditCallRecordNameTarget.key,
            this,
            EditNameResultListener(EditCallRecordNameTarget, this),
        )
        setResultListenerWithCallback(DeleteCallRecordAlertMessageUi.DeleteCallRecordEvent.instance, DeleteRecordCallback(this))
        parentFragmentManager.setFragmentResultListener(
            PlayerResultKey.key,
            this,
            PlayerActionResultListener(PlayerResultKey, this),
        )
    }

    override fun initDependencies() = Dependencies.setUp(this)

    override fun initLaunchState() = Dependencies.setUpLaunchState(this)

    override fun onStop() {
        super.onStop()
        // The state is taken from the price state's current enabled value at the moment of
        // stopping.
        val state = if (viewModel.priceState.enabled.value) {
            RecorderEvent.RecorderBack.State.ENABLED
        } else {
            RecorderEvent.RecorderBack.State.DISABLED
        }
        // The event is emitted before the payment repository is reset, and this happens on every
        // stop, not only when leaving the screen.
        viewModel.eventBus.emitDependencyEvent(
            event = RecorderEvent.RecorderBack(
                status = state,
            ),
        )
        viewModel.paymentRepository.reset()
    }
}
