/*
 * Connects an onboarding fragment's view to several view models. While the view is started, it
 * collects their flows and turns each emission into view changes or view-model calls. Sign-in UI
 * state, current page, overall onboarding state, permission results, permission request signals
 * and user actions each get their own collector. Data mostly flows from view model to view, but
 * collectors also write back into view models (pageState, stateFlow, isBusy) and call methods that
 * advance the onboarding. The page collector and the onboarding-state collector both restyle the
 * same title and button, so whichever of the two emits last decides their look.
 */
package unnamed

import android.Manifest
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.belrelix.second.phone.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Holds only the fragment, and reaches every view, view model and launcher through it. run reads
 * viewLifecycleOwner, which Fragment allows only while a view exists, so run must be called after
 * the view is created.
 */
class SetupDataCollector3(private val fragment: NewOnboardingFragment) {
    /**
     * Suspends for the life of the view. repeatOnLifecycle starts the block each time the view
     * lifecycle reaches STARTED, cancels every child launch when it drops below, and returns only
     * once the lifecycle is destroyed.
     */
    suspend fun run() {
        fragment.apply {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    secondViewModel.sharedState.flow.collect {
                        when (it) {
                            UiState.Hidden -> binding.includedLayout.topFrame.gone()
                            UiState.Shown -> binding.includedLayout.topFrame.visible()
                            is UiState.Error -> {
                                // An error hides the top frame and resets stateFlow to Hidden
                                // before showing the dialog. The SIGN_IN action below starts
                                // sign-in only while stateFlow is Hidden, so this reset is what
                                // lets the user try again.
                                binding.includedLayout.topFrame.gone()
                                secondViewModel.stateFlow.value = UiState.Hidden
                                ErrorDialog.show(childFragmentManager, it.throwable)
                            }
                            is UiState.SignInStarted -> {
                                // Setting Shown first also stops further SIGN_IN actions from
                                // calling onSignInStart while the sign-in intent is being loaded.
                                secondViewModel.stateFlow.value = UiState.Shown
                                secondViewModel.loadSignInIntent()
                            }
                            UiState.SignedIn -> {
                                // After sign-in, the result is reported and user data loading
                                // starts. The onboarding view model is then told about the success
                                // and the next screens, and only then is the page moved to PAGE_2.
                                secondViewModel.onSignInResult(true, null)
                                secondViewModel.loadUserData()
                                viewModel.onSignInSuccess()
                                viewModel.onOnboardingDisplay()
                                viewModel.onPermissionsDisplay()
                                viewModel.pageState.value = OnboardingPage.PAGE_2
                            }
                        }
                    }
                }

                launch {
                    viewModel.currentPage
                        .flow
                        .filterNotNull()
                        .collect {
                            binding.apply {
                                // True only on LOGIN_PAGE. INVISIBLE rather than GONE keeps the
                                // title's space, so the views below do not shift between pages.
                                val isRecyclerVisible =
                                    it == OnboardingPage.LOGIN_PAGE
                                // Manage the top title's visibility based on the current page
                                titleView.visibility =
                                    if (isRecyclerVisible) View.VISIBLE else View.INVISIBLE

                                // PAGE_2 to PAGE_4 map to adapter positions 1 to 3. LOGIN_PAGE and
                                // MICROPHONE do not scroll, and any other page is ignored here.
                                when (it) {
                                    OnboardingPage.LOGIN_PAGE -> {}
                                    OnboardingPage.PAGE_2 -> {
                                        // The bottom frame is hidden once the user reaches PAGE_2.
                                        // The onboarding-state collector shows it again whenever
                                        // isDataLoaded is false.
                                        includedLayout.bottomFrame.gone()
                                        recycler.smoothScrollToPosition(1)
                                    }
                                    OnboardingPage.PAGE_3 -> recycler.smoothScrollToPosition(2)
                                    OnboardingPage.PAGE_4 -> {
                                        recycler.smoothScrollToPosition(3)
                                        // If notification permission is already held when PAGE_4
                                        // shows, it is reported as granted at once. context is
                                        // null when the fragment is detached, and then nothing is
                                        // reported.
                                        context?.let { ctx ->
                                            if (ctx.hasPostNotificationPermission()) {
                                                viewModel.onNotificationPermissionGranted()
                                            }
                                        }
                                    }
                                    // Only checks and reports an existing RECORD_AUDIO grant; this
                                    // page causes no scroll.
                                    OnboardingPage.MICROPHONE -> {
                                        context?.let { ctx ->
                                            if (ctx.hasPermission(permission = android.Manifest.permission.RECORD_AUDIO)
                                            ) {
                                                viewModel.onMicrophonePermissionGranted()
                                            }
                                        }
                                    }
                                    else -> {}
                                }
                                // Update button texts and background
                                val rootView = binding.rootView
                                // The login page gets the sign-in label, a tint parsed from a
                                // fixed colour string and a logo icon. Every other page gets the
                                // continue label, the button_main_tint colour list and no icon.
                                if (it == OnboardingPage.LOGIN_PAGE) {
                                    button.setText(R.string.onboarding_sign_in_with_google)
                                    button.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#131314"))
                                    button.icon = ContextCompat.getDrawable(rootView.context, R.drawable.ic_google_logo)
                                } else {
                                    button.setText(R.string.btn_continue)
                                    button.backgroundTintList = ContextCompat.getColorStateList(rootView.context, R.color.button_main_tint)
                                    button.icon = null
                                }
                            }
                        }
                }
                // Applies the whole onboarding UI state. It also sets title and button from
                // startPageIndex, overwriting what the page collector set, with index 0 treated
                // like LOGIN_PAGE.
                launch {
                    viewModel.onboardingStateUi.collectLatest { state ->
                        binding.apply {

                            // The bottom frame stays visible until isDataLoaded becomes true.
                            binding.includedLayout.bottomFrame.visibility =
                                if (!state.isDataLoaded) View.VISIBLE else View.GONE
                            binding.apply {
                                binding.titleView.visibility =
                                    if (state.startPageIndex == 0) View.VISIBLE else View.INVISIBLE
                            }
                            binding.apply {
                                val rootView = binding.rootView
                                button.apply {
                                    // Same styling as in the page collector, but chosen by
                                    // startPageIndex instead of the current page.
                                    if (state.startPageIndex == 0) {
                                        setText(R.string.onboarding_sign_in_with_google)
                                        backgroundTintList = ColorStateList.valueOf(Color.parseColor("#131314"))
                                        icon = ContextCompat.getDrawable(rootView.context, R.drawable.ic_google_logo)
                                    } else {
                                        setText(R.string.btn_continue)
                                        backgroundTintList = ContextCompat.getColorStateList(rootView.context, R.color.button_main_tint)
                                        icon = null
                                    }
                                }
                            }
                            when {
                                // The when runs at most one branch. While data is not loaded, only
                                // the pages are submitted, as a new list copy each time. Once data
                                // is loaded but before initialLoadComplete, the start page is
                                // applied. After that, nothing more happens here.
                                !state.isDataLoaded -> {
                                    adapter.submitList(state.pages.toMutableList())
                                }
                                // Jumps without animation to startPageIndex, then maps that index
                                // to a page. For example, index 2 gives PAGE_3, while 7 or -1 fall
                                // back to LOGIN_PAGE, even though the recycler was already sent to
                                // that raw index.
                                !state.initialLoadComplete -> {
                                    // Скроллим на начальную страницу
                                    binding.recycler.scrollToPosition(state.startPageIndex)
                                    val newPage =
                                        when (state.startPageIndex) {
                                            0 -> OnboardingPage.LOGIN_PAGE
                                            1 -> OnboardingPage.PAGE_2
                                            2 -> OnboardingPage.PAGE_3
                                            3 -> OnboardingPage.PAGE_4
                                            else -> OnboardingPage.LOGIN_PAGE
                                        }
                                    // Publishes the start page through pageState and sets isBusy
                                    // to true in the same step.
                                    viewModel.pageState.value = newPage
                                    viewModel.isBusy.value = true
                                }
                            }

                        }
                    }
                }

                // Only Granted is acted on: it records the notification grant and then calls
                // onActionClick. A denial or any other state leaves the page where it is.
                launch {
                    fourthViewModel
                        .state
                        .filterNotNull()
                        .collectLatest {
                            if (it == PermissionState.Granted) {
                                // Уведомление получено → автоматически переходим дальше
                                viewModel.onNotificationPermissionGranted()
                                viewModel.onActionClick()
                            }
                        }
                }

                // The microphone counterpart of the notification collector: Granted records the
                // microphone grant and then calls onActionClick, and other states do nothing.
                launch {
                    thirdViewModel.stateFlow
                        .filterNotNull()
                        .collectLatest {
                            if (it == PermissionState.Granted) {
                                viewModel.onMicrophonePermissionGranted()
                                viewModel.onActionClick()
                            }
                        }
                }

                // A NotificationsSource signal starts the POST_NOTIFICATIONS request through
                // permissionLauncher; every other source is dropped.
                launch {
                    fourthViewModel
                        .signal
                        .flow
                        .filterNotNull()
                        .collect { source ->
                            when (source) {
                                is PermissionSource.NotificationsSource -> permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                                else -> {}
                            }
                        }
                }

                // A MicrophoneSource on the error flow launches settingsLauncher with
                // RECORD_AUDIO; other sources are dropped.
                launch {
                    thirdViewModel
                        .errorFlow
                        .flow
                        .filterNotNull()
                        .collect { source ->
                            when (source) {
                                is PermissionSource.MicrophoneSource -> {
                                    settingsLauncher.launch(Manifest.permission.RECORD_AUDIO)
                                }
                                else -> {}
                            }
                        }
                }

                // Routes user actions from the onboarding view model to the view model that
                // handles each one.
                launch {
                    viewModel.events
                        .filterNotNull()
                        .collectLatest {
                            when (it) {
                                OnboardingPermissionAction.MICROPHONE -> {
                                    val ctx = context
                                    // With a context and no RECORD_AUDIO permission,
                                    // thirdViewModel is asked to show its permission step. If the
                                    // permission is held, or context is null, the grant is
                                    // recorded directly.
                                    if (ctx != null && !ctx.hasPermission(permission = android.Manifest.permission.RECORD_AUDIO)
                                    ) {
                                        thirdViewModel.onPermissionsDisplay()
                                    } else {
                                        viewModel.onMicrophonePermissionGranted()
                                    }
                                }
                                OnboardingPermissionAction.NOTIFICATIONS -> {
                                    val ctx = context
                                    // Same rule for notifications, using fourthViewModel and the
                                    // post-notification check.
                                    if (ctx != null && !ctx.hasPostNotificationPermission()) {
                                        fourthViewModel.onPermissionsDisplay()
                                    } else {
                                        viewModel.onNotificationPermissionGranted()
                                    }
                                }
                                OnboardingPermissionAction.SIGN_IN -> {
                                    // Sign-in starts only from Hidden, so a tap while Shown is
                                    // ignored.
                                    if (secondViewModel.stateFlow.value == UiState.Hidden) {
                                        secondViewModel.onSignInStart()
                                    }
                                }
                                // This action is accepted but has no effect in this collector.
                                OnboardingPermissionAction.MICROPHONE_SETTINGS -> {}
                            }
                        }
                }
            }
        }
    }
}
