package unnamed

import android.app.AlertDialog
import androidx.core.os.bundleOf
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

class SetupDataCoroutine8(private val activity: MainActivity) {
    /**
     * whenCreated runs this block only while the lifecycle is at least CREATED; every collector
     * below is its child, so all are cancelled together with it.
     */
    suspend operator fun invoke(): Unit = activity.lifecycle.whenCreated {
        launch {
            // Waits up to 7000 ms for splashShownFlow to emit true; on timeout it sets
            // splashShownState to true itself. Theme collection starts only after one of these.
            if (withTimeoutOrNull(7000) { activity.viewModel.splashShownFlow.first { it } } == null) {
                activity.viewModel.splashShownState.value = true
            }

            activity.viewModel.themeFlow.collect { theme ->
                activity.window.decorView.post {
                    applyTheme(
                        category = theme.category,
                        currencyId = theme.tokenId,
                        contactsKey = theme.contactsKey,
                        messagesKey = theme.messagesKey
                    )
                }
            }
        }

        launch {
            activity.viewModel.rateDialogState.collectLatest { dialogState ->
                when (dialogState.dialog) {
                    CALL_QUALITY -> {
                        activity.supportFragmentManager.apply {
                            findFragmentByTag("CallQualityDialogFragment")
                            CallQualityDialogFragment()
                                .apply { arguments = bundleOf("call_type" to dialogState.isInbound) }
                                .show(this, "CallQualityDialogFragment")
                        }
                    }

                    RATE_DIALOG -> {
                        with(activity.viewModel) {
                            // Runs in viewModelScope, so collectLatest cancelling this branch on a
                            // new dialog state does not cancel rateApplication.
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
            activity.viewModel.integrityEvents.collect { show ->
                ReviewDialogFragment.show(activity.supportFragmentManager, show)
            }
        }

        launch {
            activity.viewModel.hasSpecialStatus.collect { hasStatus ->
                if (hasStatus) {
                    activity.viewModel.messageRepository.refresh()
                }
            }
        }

        launch {
            activity.viewModel.updateRequiredFlow.collectLatest { updateRequired ->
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
            activity.viewModel.integrityState.collectLatest { result ->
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
                            if (e.body?.contains("\"success\":false") == true) {
                                activity.showIntegrityDialog(activity, withUpdatePlayServicesButton = true)
                            }
                        }
                        // Checked separately from ApiException; an exception of neither type shows
                        // no dialog.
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
                    activity.appLifecycle.showMessageDefault(
                        null,
                        "banner_low_balance_rewarded",
                        15
                    )
                }
            }
        }

        launch {
            activity.viewModel.customDialogStateHolder.collectLatest { result ->
                AppLovinSdk.getInstance(activity).settings.setUserIdentifier(
                    result.userId.toString()
                )
            }
        }
    }
}
