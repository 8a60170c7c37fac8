package unnamed

import android.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.whenCreated
import com.applovin.sdk.AppLovinSdk
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.dialog.review.ReviewDialogFragment
import com.belrelix.second.phone.secondphone.view.activity.MainActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ApiError as ApiException
import unnamed.ChatDialog.CALL_QUALITY
import unnamed.ChatDialog.NONE
import unnamed.ChatDialog.RATE_REVIEW

class SetupDataCoroutine8(private val activity: MainActivity) {
    /**
     * whenCreated runs this block only while the lifecycle is at least CREATED; every collector
     * below is its child, so all are cancelled together with it.
     */
    suspend operator fun invoke(): Unit = activity.lifecycle.whenCreated {
        launch {
            // Waits up to 7000 ms for splashShownFlow to emit true; on timeout it sets
            // splashShownState to true itself. Theme collection starts only after one of these.
            if (withTimeoutOrNull(7000) { activity.mainViewModel.splashShownFlow.first { it == true } } == null) {
                activity.mainViewModel.splashShownState.value = true
            }

            activity.mainViewModel.appTheme.collect { theme ->
                activity.window.decorView.post {
                    applyTheme(theme)
                }
            }
        }

        launch {
            activity.mainViewModel.customDialogHolder.collectLatest { dialogState ->
                when (dialogState.dialog) {
                    CALL_QUALITY -> {
                        activity.supportFragmentManager.apply {
                            findFragmentByTag("CallQualityDialogFragment")
                            CallQualityDialogFragment()
                                .apply { arguments = bundleOf("call_type" to dialogState.isInbound) }
                                .show(this, "CallQualityDialogFragment")
                        }
                    }

                    RATE_REVIEW -> {
                        with(activity.mainViewModel) {
                            // Runs in viewModelScope, so collectLatest cancelling this branch on a
                            // new dialog state does not cancel rateApplication.
                            viewModelScope.launch {
                                this@with.rateApplication(authUseCase())
                            }
                        }
                    }

                    NONE -> {
                        // NOOP
                    }
                }
            }
        }

        launch {
            activity.mainViewModel.special5StarStateFlow.collect { show ->
                if (show) ReviewDialogFragment.show(activity.supportFragmentManager, SPECIAL_5_STAR_SOURCE)
            }
        }

        launch {
            activity.mainViewModel.special5StarStateFlow.collect { hasStatus ->
                if (hasStatus) {
                    activity.mainViewModel.messageRepository.load()
                }
            }
        }

        launch {
            activity.mainViewModel.isUpdateRequiredStateFlow.collectLatest { updateRequired ->
                if (updateRequired) {
                    // The dialog cannot be cancelled, so the positive button is the only way out;
                    // each true value shows another dialog.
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
            activity.mainViewModel.integrityCheckStateFlow.collectLatest { result ->
                when (result) {
                    is CheckResult.Checked -> {
                        if (!result.result) {
                            // The update button is offered only when the device has Play Market.
                            activity.showIntegrityDialog(activity, !result.deviceWithoutPlayMarket)
                        }
                    }
                    is CheckResult.Error -> {
                        val e = result.exception
                        if (e is ApiException) {
                            // Matches raw body text, so only the exact fragment "success":false
                            // with no spaces triggers the dialog; a null body does nothing.
                            if (e.errorBody?.contains("\"success\":false") == true) {
                                activity.showIntegrityDialog(activity, showCloseButton = true)
                            }
                        }
                        // Checked separately from ApiException; an exception of neither type shows
                        // no dialog.
                        if (e is UnavailableException) {
                            activity.showIntegrityDialog(activity, showCloseButton = false)
                        }
                    }
                    CheckResult.NotChecked -> {}
                }
            }
        }

        launch {
            activity.mainViewModel.networkAvailableFlow.collectLatest { isConnected ->
                if (isConnected) {
                    activity.analytics.onAppStart()
                }
            }
        }

        launch {
            activity.mainViewModel.inCallFlow.collectLatest { success ->
                if (success) {
                    activity.analytics.onActivityAttached(activity)
                }
            }
        }

        launch {
            activity.mainViewModel.outgoingCallFlow.collectLatest { show ->
                if (show && !activity.isFinishing && !activity.isDestroyed) {
                    activity.mainViewModel.crashReporter.showMessage("banner_low_balance_rewarded")
                }
            }
        }

        launch {
            activity.mainViewModel.customDialogStateHolder.collectLatest { result ->
                AppLovinSdk.getInstance(activity).settings.setUserIdentifier(
                    result.id.toString()
                )
            }
        }
    }

    /** Light or dark system bar icons, as the current destination's look asks. */
    private fun applyTheme(theme: ThemeState) {
        if (!theme.isApplied) return
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).apply {
            isAppearanceLightStatusBars = theme.theme == ThemeMode.LIGHT
            isAppearanceLightNavigationBars = theme.mode == ThemeMode.LIGHT
        }
    }

    private companion object {
        /** The review dialog's source when a special (five-star) tariff is held. */
        const val SPECIAL_5_STAR_SOURCE = "special_5_star"
    }
}
