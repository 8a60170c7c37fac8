/*
 * Wires the main activity's view-model flows to dialogs, system bar styling, analytics, a
 * repository reload and the ad SDK's user id. Each concern runs in its own child coroutine inside
 * the whenCreated block, so one suspended collector never holds up another. Those coroutines run
 * only while the lifecycle is at least CREATED and are cancelled when it is destroyed. The private
 * extension properties at the bottom give the view-model members the names the collectors read
 * them by. Each call to invoke starts a fresh set of collectors, so it should run once per
 * activity.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenCreated
import com.applovin.sdk.AppLovinSdk
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.dialog.review.ReviewDialogFragment
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ApiError as ApiException
import unnamed.ChatDialog.CALL_QUALITY
import unnamed.ChatDialog.NONE as LIKE_DIALOG
import unnamed.ChatDialog.RATE_REVIEW as RATE_DIALOG

/**
 * Keeps no state of its own; everything is read through the activity and its view model.
 */
class MainActivitySetupDataCoroutine(private val activity: MainActivity) {
    /**
     * Returns only after every launched child coroutine has ended.
     */
    suspend operator fun invoke(): Unit = activity.lifecycle.whenCreated {
        launch {
            // If splashShownFlow emits true within 7000 ms, first returns it and nothing is set.
            // On timeout, withTimeoutOrNull yields null and the splash is marked shown anyway.
            if (withTimeoutOrNull(7000) { activity.viewModel.splashShownFlow.first { it == true } } == null) {
                activity.viewModel.splashShownState.value = true
            }

            // Theme collection starts only after the splash wait, whether that wait ended by an
            // emission or by the timeout.
            activity.viewModel.themeFlow.collect { theme ->
                activity.window.decorView.post {
                    applyTheme(theme)
                }
            }
        }

        launch {
            // collectLatest cancels the handling of an older state as soon as a newer one arrives.
            activity.viewModel.rateDialogState.collectLatest { dialogState ->
                when (dialogState.dialog) {
                    CALL_QUALITY -> {
                        activity.supportFragmentManager.apply {
                            // The tag lookup keeps a re-emitted state from stacking a second
                            // call-quality dialog. isInbound is passed under the key "call_type".
                            if (findFragmentByTag("CallQualityDialogFragment") == null) CallQualityDialogFragment()
                                .apply { arguments = bundleOf("call_type" to dialogState.isInbound) }
                                .show(this, "CallQualityDialogFragment")
                        }
                    }

                    RATE_DIALOG -> {
                        with(activity.viewModel) {
                            // Launched in viewModelScope, so the rating flow outlives both the
                            // collectLatest cancellation and the activity.
                            viewModelScope.launch {
                                this@with.rateApplication(authUseCase())
                            }
                        }
                    }

                    LIKE_DIALOG -> {
                        // NOOP
                    }
                }
            }
        }

        launch {
            // Gets one SPECIAL_5_STAR_SOURCE for each true value of special5StarStateFlow; false
            // values show nothing.
            activity.viewModel.integrityEvents.collect { show ->
                ReviewDialogFragment.show(activity.supportFragmentManager, show)
            }
        }

        launch {
            // Reads the same flow as integrityEvents, so a true value both shows the review dialog
            // and reloads the repository.
            activity.viewModel.hasSpecialStatus.collect { hasStatus ->
                if (hasStatus) {
                    activity.viewModel.messageRepository.refresh()
                }
            }
        }

        launch {
            // Each true emission builds and shows a new non-cancellable dialog. Cancelling the
            // block does not dismiss a dialog that is already on screen.
            activity.viewModel.updateRequiredFlow.collectLatest { updateRequired ->
                if (updateRequired) {
                    with(AlertDialog.Builder(activity)) {
                        setTitle(R.string.force_update_dialog_title)
                            .setMessage(R.string.force_update_dialog_message)
                            .setCancelable(false)
                            .setPositiveButton(
                                R.string.force_update_dialog_button,
                                ForceUpdateClickListener(activity)
                            )
                        show()
                    }
                }
            }
        }

        launch {
            activity.viewModel.integrityState.collectLatest { result ->
                when (result) {
                    is CheckResult.Checked -> {
                        if (!result.result) {
                            // The close button shows only on devices with Play Market, so
                            // deviceWithoutPlayMarket = true gives showCloseButton = false.
                            activity.showIntegrityDialog(activity, !result.deviceWithoutPlayMarket)
                        }
                    }
                    is CheckResult.Error -> {
                        val e = result.exception
                        if (e is ApiException) {
                            // A raw text match on the error body. A null body yields null, which
                            // is not true, so no dialog appears.
                            if (e.body?.contains("\"success\":false") == true) {
                                activity.showIntegrityDialog(activity, withUpdatePlayServicesButton = true)
                            }
                        }
                        // Any other exception type shows nothing.
                        if (e is UnavailableException) {
                            activity.showIntegrityDialog(activity, withUpdatePlayServicesButton = false)
                        }
                    }
                    CheckResult.NotChecked -> {}
                }
            }
        }

        launch {
            activity.viewModel.networkCheckState.collectLatest { isConnected ->
                if (isConnected) {
                    activity.analytics.onAppStart()
                }
            }
        }

        launch {
            activity.viewModel.connectivityState.collectLatest { success ->
                if (success) {
                    activity.analytics.onActivityAttached(activity)
                }
            }
        }

        launch {
            activity.viewModel.sessionState.collectLatest { show ->
                if (show && !activity.isFinishing && !activity.isDestroyed) {
                    activity.viewModel.crashReporter.showMessage("banner_low_balance_rewarded")
                }
            }
        }

        launch {
            // The profile id is passed to AppLovin as its decimal string.
            activity.viewModel.customDialogStateHolder.collectLatest { result ->
                AppLovinSdk.getInstance(activity).settings.setUserIdentifier(
                    result.userId.toString()
                )
            }
        }
    }

    /** Light or dark system bar icons, as the current destination's look asks. */
    private fun applyTheme(theme: ThemeState) {
        // An unapplied theme leaves the bar appearance as it was.
        if (!theme.isApplied) return
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
            // True only for LIGHT; any other value sets it false.
            isAppearanceLightStatusBars = theme.theme == ThemeMode.LIGHT
            isAppearanceLightNavigationBars = theme.mode == ThemeMode.LIGHT
        }
    }
}

/** The review dialog's source when a special (five-star) tariff is held. */
private const val SPECIAL_5_STAR_SOURCE = "special_5_star"

/* The main screen's state under the names the collectors above take it by. */
private val MainActivity.viewModel: MainActivityViewModel get() = mainViewModel
private val MainActivityViewModel.themeFlow get() = appTheme
private val MainActivityViewModel.rateDialogState get() = customDialogHolder
/**
 * Drops false values and turns each remaining true into the source constant.
 */
private val MainActivityViewModel.integrityEvents get() = special5StarStateFlow.filter { it }.map { SPECIAL_5_STAR_SOURCE }
private val MainActivityViewModel.hasSpecialStatus get() = special5StarStateFlow
private val MainActivityViewModel.updateRequiredFlow get() = isUpdateRequiredStateFlow
private val MainActivityViewModel.integrityState get() = integrityCheckStateFlow
private val MainActivityViewModel.networkCheckState get() = networkAvailableFlow
private val MainActivityViewModel.connectivityState get() = inCallFlow
private val MainActivityViewModel.sessionState get() = outgoingCallFlow
/**
 * Refreshing the repository means calling its load.
 */
private suspend fun TariffGroupRepository.refresh() = load()
private val ApiException.body: String? get() = errorBody
private val BusinessProfile.userId: Long get() = id

/** The update button of the integrity dialog is its close button. */
private fun MainActivity.showIntegrityDialog(context: Context, withUpdatePlayServicesButton: Boolean) =
    showIntegrityDialog(context, showCloseButton = withUpdatePlayServicesButton)
