/*
 * Wires a recent-calls fragment's view models together inside one coroutine scope. Five collectors
 * run in parallel, and all of them end when the scope is cancelled. Call requests are gated on
 * permission state: when permission is not granted, a pending-call flag is set and permission is
 * requested, and the permission collector then starts the call once it is granted or clears the
 * flag on refusal. Loading state drives the progress indicator and the permission view model's
 * visibility. Free-number dialog answers either navigate to number purchase or start a call on the
 * free number.
 */
package unnamed

import android.view.View
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment
import com.belrelix.second.phone.secondphone.view.fragment.recent.RecentTabFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RecentTabSetupDataCoroutine(
    private val this_: RecentTabFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            this_.viewModel.viewActionsFlow.collect {
                // Reads the permission value at the moment the action arrives, so a call starts
                // right away only if permission is already granted.
                if (this_.permissionViewModel.permissionState.value == PermissionState.Granted) {
                    this_.viewModel.onStartCall(false)
                } else {
                    // Reload once the state becomes ready
                    this_.viewModel.startingCall = true
                    // The startingCall flag set just above is what the permission collector checks
                    // when the state turns Granted.
                    this_.permissionViewModel.onPermissionRequired()
                }
            }
        }
        this_.viewModel.loading
            .onEach {
                // Notification permission is re-read from the context on each loading emission.
                // The second argument is the negated loading flag, so it is false while loading.
                val hasPermissions = ContextUtils.hasPostNotificationPermission(this_.requireContext())
                this_.getPermissionStateViewModel().updateVisibility(hasPermissions, !it)
            }
            .launchIn(scope)
        this_.permissionViewModel.permissionState
            .onEach { state ->
                when (state) {
                    PermissionState.Granted -> {
                        val viewModel = this_.viewModel
                        // Starts a call only if the action collector deferred one while permission
                        // was missing.
                        if (viewModel.startingCall) {
                            viewModel.onStartCall(false)
                        }
                    }
                    // On refusal the deferred call is dropped, so a later grant does not start it
                    // unexpectedly.
                    PermissionState.NoPermission -> this_.viewModel.startingCall = false
                }
            }
            .launchIn(scope)
        // A second collector of the same loading flow sets the progress indicator to VISIBLE while
        // loading is true and GONE otherwise.
        this_.viewModel.loading
            .onEach {
                this_.binding.progressIndicator.root.visibility = if (it) View.VISIBLE else View.GONE
            }
            .launchIn(scope)
        scope.launch {
            this_.freeNumberViewModel.events.collect { action ->
                when (action) {
                    NumberDialogAction.BuyNumber -> {
                        // Opens number selection tagged with the recents entry point and the
                        // free-number-dialog screen kind.
                        this_.viewModel.navigate(
                            NavEvent.NavigateTo(
                                R.id.action_global_to_new_number_selection,
                                NumberPurposeFragment.createArguments(EntryPoint.RECENTS, ScreenKind.FREE_NUMBER_DIALOG, null),
                            )
                        )
                    }
                    // Dismiss and the active or locked number's answers need no handling on this screen.
                    NumberDialogAction.Dismiss -> Unit
                    // Passes true here, unlike the false used on the permission paths above.
                    NumberDialogAction.ProceedWithFreeNumber -> this_.viewModel.onStartCall(true)
                    NumberDialogAction.ProceedWithActiveNumber -> Unit
                    NumberDialogAction.ProceedWithLockedNumber -> Unit
                }
            }
        }
    }
}
