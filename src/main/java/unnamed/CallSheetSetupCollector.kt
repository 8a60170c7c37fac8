package unnamed

import android.text.Html
import androidx.core.view.isVisible
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment
import com.belrelix.second.phone.secondphone.view.fragment.recent.call.NewCallBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class CallSheetSetupCollector(
    private val scope: CoroutineScope,
    private val fragment: NewCallBottomSheetFragment,
) {
    /**
     * Each flow gets its own collector in scope and runs until scope is cancelled, so calling this
     * twice doubles every collector.
     */
    fun run() {
        val vm = fragment.viewModel
        vm.uiState.onEach { ui: NewCallBottomSheetUi ->
            fragment.binding.vKeyboard.setState(ui.keyboard)
            fragment.binding.ivCountry.bindFlag(ui.flag, CallBottomSheetInitializer())
        }.launchIn(scope)
        vm.contactFlow.onEach { list: List<HasRecentContact> ->
            fragment.binding.contactsList.isVisible = list.isNotEmpty()
            fragment.adapter.submitItems(list)
        }.launchIn(scope)
        vm.numberFlow.onEach { callRate: Int? ->
            fragment.binding.callRatesGroup.isVisible = callRate != null
            // The rate is bold in a fixed colour, then the localized suffix. For example, 5 gives
            // "<b>5</b>" plus the suffix.
            val rate = "<font color='#222126'><b>$callRate</b></font>" + fragment.getString(R.string.fab_call_rates_value)
            fragment.binding.callRatesText.text = Html.fromHtml(rate, Html.FROM_HTML_MODE_LEGACY)
        }.launchIn(scope)
        fragment.countryViewModel.permissionState.onEach { state: PermissionState ->
            when (state) {
                PermissionState.Granted -> {
                    // A grant starts the call only if one was already requested, and never
                    // externalized.
                    if (fragment.viewModel.isCallStarted) {
                        fragment.viewModel.onStartCall(shouldBeExternalized = false)
                    }
                }
                PermissionState.NoPermission -> {
                    // Clearing the flag stops a later grant from starting a call.
                    fragment.viewModel.isCallStarted = false
                }
            }
        }.launchIn(scope)
        scope.launch {
            // Plain collect handles events one at a time, in order, each to completion.
            fragment.freeNumberViewModel.events.collect { event ->
                when (event) {
                    FreeNumberEvent.SelectNumber -> {
                        fragment.viewModel.analytics.track(FreeNumberAnalyticsEvent.GetNumberClicked("calls"))
                        val viewModel = fragment.viewModel
                        val arguments = NumberPurposeFragment.createArguments(EntryScreen.KEYPAD, EntryPoint.FREE_NUMBER_DIALOG, null)
                        viewModel.navigate(NavCommand.ToDestination(R.id.action_global_to_new_number_selection, arguments, null, false))
                    }
                    // Dismiss and any other event are ignored.
                    FreeNumberEvent.Dismiss -> Unit
                    FreeNumberEvent.Call -> fragment.viewModel.onCall()
                    FreeNumberEvent.Confirm -> fragment.viewModel.onConfirm()
                    FreeNumberEvent.Skip -> fragment.viewModel.onSkip()
                    else -> Unit
                }
            }
        }
        scope.launch {
            // collectLatest cancels the previous block when a new number arrives.
            fragment.viewModel.currentNumber.collectLatest { number ->
                // Either way only the lazily created tracker is touched.
                if (number != null) {
                    fragment.callTracker
                } else {
                    fragment.callTracker
                }
            }
        }
    }
}
