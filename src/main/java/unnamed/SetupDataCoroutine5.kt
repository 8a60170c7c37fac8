package unnamed

import android.view.View
import com.belrelix.second.phone.secondphone.view.fragment.recent.RecentTabFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class SetupDataCoroutine5(
    private val this_: RecentTabFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            // A reload requested before readiness is remembered and starts preparation instead of
            // being lost.
            this_.viewModel2.reloadRequests.collect {
                if (this_.readinessViewModel.readyState.value == ReadyState.Ready) {
                    this_.viewModel2.reload(false)
                } else {
                    // Reload once the state becomes ready
                    this_.viewModel2.pendingReload = true
                    this_.readinessViewModel.prepare()
                }
            }
        }
        this_.viewModel4.isLoading
            .onEach {
                // Permission is rechecked on every loading change, since the user can grant or
                // revoke it meanwhile.
                val hasPermissions = ContextUtils.hasPostNotificationPermission(this_.requireContext())
                this_.viewModel4.updateVisibility(hasPermissions, !it)
            }
            .launchIn(scope)
        this_.readinessViewModel.readyState
            .onEach { state ->
                when (state) {
                    ReadyState.Ready -> {
                        val viewModel = this_.viewModel2
                        // Runs the deferred reload once readiness arrives.
                        if (viewModel.pendingReload) {
                            viewModel.reload(false)
                        }
                    }
                    // Going back to NotReady clears a pending reload, so it will not fire on a
                    // later Ready.
                    ReadyState.NotReady -> this_.viewModel2.pendingReload = false
                }
            }
            .launchIn(scope)
        this_.viewModel2.progressVisible
            .onEach {
                this_.binding.progressIndicator.rootView.visibility = if (it) View.VISIBLE else View.GONE
            }
            .launchIn(scope)
        scope.launch {
            this_.freeNumberViewModel.actions.collect { action ->
                when (action) {
                    FreeNumberAction.GetNumber -> {
                        this_.viewModel2.analytics.track(AnalyticsEvent.FreeNumber("calls"))
                        this_.viewModel2.openScreen(ScreenRequest(SourceScreen.RECENTS, SourceFeature.FREE_NUMBER, null))
                    }
                    // Dismiss, ShowInfo and Close need no handling on this screen.
                    FreeNumberAction.Dismiss -> Unit
                    FreeNumberAction.Proceed -> this_.viewModel2.proceedWithFreeNumber()
                    FreeNumberAction.ShowInfo -> Unit
                    FreeNumberAction.Close -> Unit
                }
            }
        }
    }
}
