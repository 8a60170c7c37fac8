/*
 * Connects a new-call bottom sheet's view model flows to its views and actions. run starts
 * separate collectors in one scope: UI state sets the keyboard and flag, contacts show and fill
 * the list, the call rate shows or hides the rates text, permission state resumes or cancels a
 * waiting call, call requests launch the microphone permission request, and free-number dialog
 * events navigate or place a call. When used as a FlowCollector, each emit runs them inside
 * coroutineScope, which waits for all its child collectors to finish before it returns.
 */
package unnamed

import android.text.Html
import androidx.core.view.isVisible
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment
import com.belrelix.second.phone.secondphone.view.fragment.recent.call.NewCallBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The stored scope is null when the one-argument constructor is used, so run must then be given a
 * scope, as emit does.
 */
class CallSheetSetupCollector(
    private val scope: CoroutineScope?,
    private val fragment: NewCallBottomSheetFragment,
) : FlowCollector<Unit> {

    /** The sheet's form: the collectors run in the scope of the flow that starts them. */
    constructor(fragment: NewCallBottomSheetFragment) : this(null, fragment)

    override suspend fun emit(value: Unit) = coroutineScope { run(this) }

    /**
     * Calling this without an argument needs the primary constructor's non-null scope; otherwise
     * the !! throws.
     */
    fun run(scope: CoroutineScope = this.scope!!) {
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
            // The rate goes into a bold colored span before the localized suffix, and legacy HTML
            // mode turns the markup into styled text.
            val rate = "<font color='#222126'><b>$callRate</b></font>" + fragment.getString(R.string.fab_call_rates_value)
            fragment.binding.callRatesText.text = Html.fromHtml(rate, Html.FROM_HTML_MODE_LEGACY)
        }.launchIn(scope)
        fragment.countryViewModel.permissionState.onEach { state: PermissionState ->
            fragment.viewModel.microphoneGranted = state == PermissionState.Granted
            when (state) {
                PermissionState.Granted -> {
                    // Only a call already marked as started is resumed, and it is not
                    // externalized.
                    if (fragment.viewModel.isCallStarted) {
                        fragment.viewModel.onStartCall(shouldBeExternalized = false)
                    }
                }
                PermissionState.NoPermission -> {
                    // Clearing the started flag means a later grant will not resume this call.
                    fragment.viewModel.isCallStarted = false
                }
            }
        }.launchIn(scope)
        // A call that waits for the microphone asks for it.
        fragment.viewModel.callRequests.onEach {
            fragment.contactLauncher.launch(android.Manifest.permission.RECORD_AUDIO)
        }.launchIn(scope)
        // This collector is launched directly and handles dialog events one at a time in arrival
        // order.
        scope.launch {
            fragment.freeNumberViewModel.events.collect { event ->
                when (event) {
                    NumberDialogAction.BuyNumber -> {
                        val viewModel = fragment.viewModel
                        // Opens number selection, tagged as coming from the keypad's free-number
                        // dialog.
                        val arguments = NumberPurposeFragment.createArguments(EntryPoint.KEYPAD, ScreenKind.FREE_NUMBER_DIALOG, null)
                        viewModel.navigate(NavEvent.NavigateTo(R.id.action_global_to_new_number_selection, arguments, null, false))
                    }
                    // Dismissing the dialog needs no action.
                    NumberDialogAction.Dismiss -> Unit
                    NumberDialogAction.ProceedWithFreeNumber -> fragment.viewModel.goToCalls()
                    NumberDialogAction.ProceedWithActiveNumber, NumberDialogAction.ProceedWithLockedNumber ->
                        fragment.viewModel.makeCall()
                }
            }
        }
    }
}
