/*
 * Starts the main screen's long-running collectors in the given scope and routes view model state
 * into the fragment's views and dialogs. setupData launches one coroutine per concern, each
 * collecting one flow of the fragment's view model. These cover the selected bottom tab, the
 * greeting and permission events, outside navigation requests, a refresh after the splash, the two
 * tab badges and the bottom banner. All of them end when the scope is cancelled.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.view.fragment.MainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class MainFragmentSetupDataCoroutine(private val fragment: MainFragment) {

    fun setupData(scope: CoroutineScope): Unit = with(fragment) {
        // update selected bottom tab according to data
        scope.launch {
            viewModel.selectedTabFlow.collect {
                // The id is written only when it differs, so a tab that is already shown is not
                // selected again.
                if (binding.vNavigation.selectedItemId != it.id) {
                    binding.vNavigation.selectedItemId = it.id
                }
            }
        }

        // handle greeting event
        scope.launch {
            // The greeting flow is backed by a channel, so each greeting request is shown once.
            viewModel.greetingState.collectLatest {
                when (it) {
                    GreetingState.GREETING -> {
                        OldUserGreetingDialogFragment()
                            .show(parentFragmentManager, "OldUserGreetingDialogFragment")
                    }
                }
            }
        }

        // handle permission requests
        scope.launch {
            viewModel.permissionState.collectLatest { permissionState ->
                when (permissionState) {
                    PermissionRequest.REQUEST_ALL -> getRecordingViewModel().requestAllPermissions()
                    PermissionRequest.REQUEST_PROTECTION -> {
                        getViewModelState().requestProtection()
                    }
                }
            }
        }

        // trigger navigation events
        scope.launch {
            // MESSAGES and CALLS only change the selected tab; SUBSCRIPTION and CALL_RECORDER
            // navigate to another screen.
            viewModel.tabState.collect {
                when {
                    it == NavigationEvent.MESSAGES -> {
                        viewModel.updateMessageSelectedTabState()
                    }
                    it == NavigationEvent.CALLS -> {
                        viewModel.updateRecentSelectedTabState()
                    }
                    it == NavigationEvent.SUBSCRIPTION -> {
                        viewModel.openPurchase()
                    }
                    it == NavigationEvent.CALL_RECORDER -> {
                        viewModel.openCallRecorder()
                    }
                }
            }
        }

        // refresh data once the splash has finished
        scope.launch {
            // Suspends until the splash flag becomes true, so the refresh runs once per scope,
            // after the splash.
            lazyActivityViewModel.value.splashFinishedPrefFlow.first { it }
            viewModel.refreshAndSync()
        }

        // update badges
        scope.launch {
            viewModel.uiState.collect { count ->
                updateBadge(R.id.messageFragment, count)
            }
        }

        scope.launch {
            viewModel.userStateFlow.collect { count ->
                updateBadge(R.id.recentFragment, count)
            }
        }

        // AD-working
        scope.launch {
            // These flags sit outside collectLatest, so they keep their values across emissions
            // for the life of the scope.
            var isAdLoadStarted = false
            var isAdLoaded = false

            // For (true, HOME) the banner is hidden, and after 1000 ms the ad starts to load. If
            // the tab changes within that second, collectLatest cancels the delay and
            // isAdLoadStarted stays false, so the next HOME emission starts again. Once loading
            // has started, HOME shows the banner only if isAdLoaded is true.
            viewModel.subscriptionState.combine(viewModel.selectedTabFlow) { isPremium, selectedTab -> isPremium to selectedTab }.collectLatest { (isPremium, selectedTab) ->
                when {
                    !isPremium -> binding.bottomNavigationAdView.gone()
                    selectedTab != TabType.HOME -> binding.bottomNavigationAdView.gone()
                    else -> {
                        if (isAdLoadStarted) {
                            if (isAdLoaded) {
                                binding.bottomNavigationAdView.visible()
                            } else {
                                binding.bottomNavigationAdView.gone()
                            }
                        } else {
                            binding.bottomNavigationAdView.gone()
                            delay(1000)
                            isAdLoadStarted = true
                            // The fragment may have been detached during the delay.
                            if (isAdded) {
                                binding.bottomNavigationAdView.run {
                                    setRevenueListener(AdRevenueListener(fragment))
                                    setListener(AdViewListener({ isAdLoaded = it }, fragment, BannerAdCallback(fragment), this))
                                    loadAd()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
