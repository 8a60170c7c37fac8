/*
 * Runs the do-not-disturb settings screen. It passes user input (back, the mode row, schedule
 * edits and toggles) to DoNotDisturbViewModel and turns results from other screens into view-model
 * calls. bindData registers three listeners on the parent fragment manager. A picked schedule time
 * becomes setUpSchedule. The mode-enabled alert result calls doNotDisturbModeEnabled. A successful
 * subscription purchase for ScreenKind.DoNotDisturb opens number selection. Both hand-written
 * listeners expect a "key_status" string and a nested bundle, and they throw when the payload has
 * the wrong type.
 */
package com.belrelix.second.phone.feature.dontdisturb.ui

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.navigation.BuySubscriptionResult
import com.belrelix.second.phone.feature.dontdisturb.ui.databinding.FragmentDoNotDisturbBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.fragment.app.FragmentResultListener
import unnamed.BaseViewModelFragment
import unnamed.DoNotDisturbObserver
import unnamed.DoNotDisturbModeEnabledResult
import unnamed.DoNotDisturbSetupContinuation
import unnamed.DoNotDisturbViewModel
import unnamed.ResultBase
import unnamed.ScheduleTimeFragmentResultKey
import unnamed.ScreenKind
import unnamed.SubscriptionSource
import unnamed.createDoNotDisturbDependencies
import unnamed.launchInViewLifecycle
import unnamed.loadDoNotDisturbDependencies
import unnamed.setResultListenerWithCallback

class DoNotDisturbFragment :
    BaseViewModelFragment<DoNotDisturbViewModel>(
        layoutResId = R.layout.fragment_do_not_disturb
    ) {

    override val viewModel by viewModel<DoNotDisturbViewModel>()

    /**
     * Getter, so every access returns the binding delegate's current value.
     */
    override val navigator get() = binding
    val binding by viewBinding(FragmentDoNotDisturbBinding::bind)

    private class BuySubscriptionResultListener(
        private val resultBase: ResultBase<*>,
        private val fragment: DoNotDisturbFragment
    ) : FragmentResultListener {

        override fun onFragmentResult(requestKey: String, bundle: Bundle) {
            // Only the exact string "result_ok" counts as success, and any other status, or a
            // missing one, is ignored without error.
            val isSuccess = bundle.getString("key_status") == "result_ok"
            if (isSuccess) {
                // If the nested bundle is missing, the result is dropped and nothing else happens.
                val dataBundle = bundle.getBundle("key_data_bundle")
                if (dataBundle != null) {
                    // The payload sits under the same "key_data_bundle" key inside the nested
                    // bundle.
                    val data = dataBundle.get("key_data_bundle")
                    if (data is BuySubscriptionResult) {
                        val screenKind = data.type
                        with(fragment.viewModel) {
                            // Other screen kinds return at once, and even DoNotDisturb acts only
                            // when isSubscriptionPurchased is true, opening number selection with
                            // SubscriptionSource.ONBOARDING.
                            when (screenKind) {
                                ScreenKind.DoNotDisturb -> {
                                    if (data.isSubscriptionPurchased) {
                                        openNumberSelection(
                                            data.tariffGroupId,
                                            screenKind,
                                            SubscriptionSource.ONBOARDING
                                        )
                                    }
                                }
                                else -> return
                            }
                        }
                    } else {
                        // This also fires for a null payload, because null fails the type check;
                        // the message includes the result key and the payload.
                        throw IllegalAccessException("Wrong data type! ${resultBase.key} $data")
                    }
                }
            }
        }
    }

    private class ScheduleResultListener(
        private val resultBase: ResultBase<*>,
        private val fragment: DoNotDisturbFragment
    ) : FragmentResultListener {

        override fun onFragmentResult(requestKey: String, bundle: Bundle) {
            val isSuccess = bundle.getString("key_status") == "result_ok"
            if (isSuccess) {
                // Same envelope as the purchase listener: a status check, then a nested bundle
                // holding the payload under "key_data_bundle".
                val dataBundle = bundle.getBundle("key_data_bundle")
                if (dataBundle != null) {
                    val data = dataBundle.get("key_data_bundle")
                    if (data is ScheduleResult) {
                        with(fragment.viewModel) {
                            // The day and both second counts are passed on unchanged.
                            setUpSchedule(data.day, data.startSeconds, data.endSeconds)
                        }
                    } else {
                        // A null or foreign payload throws here rather than being skipped.
                        throw IllegalAccessException("Wrong data type! ${resultBase.key} $data")
                    }
                }
            }
        }
    }

    override fun initViews() {
        // Setup runs DoNotDisturbSetupContinuation's invokeSuspend inside a coroutine started by
        // launchInViewLifecycle.
        launchInViewLifecycle { with(DoNotDisturbSetupContinuation(this@DoNotDisturbFragment)) { invokeSuspend() } }
    }

    override fun bindData() {
        // Inside this block, `key` and `this` both refer to the result object, which supplies the
        // request key and is kept by the listener for its error message.
        with(ScheduleTimeFragmentResultKey.key) {
            // Passing the fragment as the lifecycle owner makes the fragment manager hold results
            // until it is started and drop the listener once it is destroyed.
            parentFragmentManager.setFragmentResultListener(
                key,
                this@DoNotDisturbFragment,
                ScheduleResultListener(this, this@DoNotDisturbFragment),
            )
        }
        setResultListenerWithCallback(DoNotDisturbModeEnabledResult.INSTANCE) {
            viewModel.doNotDisturbModeEnabled()
        }

        // The request key comes from the view model's buySubscriptionHandler, so the listener
        // fires only for that handler's results.
        with(viewModel.buySubscriptionHandler) {
            parentFragmentManager.setFragmentResultListener(
                resultBase.key,
                this@DoNotDisturbFragment,
                BuySubscriptionResultListener(
                    resultBase = resultBase,
                    fragment = this@DoNotDisturbFragment,
                )
            )
        }
    }

    override fun setupCallbacks() {
        with(binding) {
            vTitleBar.setOnBackClickListener {
                viewModel.openPrevScreen()
            }
            lytContainerMode.setOnClickListener {
                // Requests the opposite of the switch's current state; the switch itself is made
                // non-clickable below, so taps go through this row.
                viewModel.toggleMode(!swMode.isChecked)
            }
            vScheduleView.changeListener = { dayOfWeek, startTime, endTime ->
                viewModel.onScheduleChange(dayOfWeek, startTime, endTime)
            }
            // Schedule on/off toggles go to DoNotDisturbObserver, while time edits use the lambda
            // above.
            vScheduleView.toggleListener = DoNotDisturbObserver(this@DoNotDisturbFragment)
            swMode.isClickable = false
        }
    }

    override fun initDependencies() {
        createDoNotDisturbDependencies()
    }

    override fun initLaunchState() {
        loadDoNotDisturbDependencies()
    }
}
