/*
 * Shows a verification alert whose title, message and action text depend on three boolean
 * arguments built by createArguments. It also forwards messages from its view model to the host
 * activity. onViewCreated reads the arguments, picks the texts, and attaches listeners to the
 * action and close buttons. It then collects viewModel.messages in a coroutine tied to the view
 * lifecycle and shows each one through ActivityMessenger while an activity is attached.
 */
package com.belrelix.second.phone.verification.ui.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.belrelix.second.phone.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.VerificationActionClickListener as ActionClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActivityMessenger
import unnamed.DialogVerificationBinding
import unnamed.DismissClickListener
import unnamed.ViewBindingCallbacks
import unnamed.ViewBindingDelegate
import unnamed.VerificationAlertDialogViewModel
import unnamed.launchInViewLifecycle
import unnamed.toBundle

class VerificationAlertDialog : DialogFragment() {

    /**
     * Created on first read, which is inside the view-lifecycle coroutine or on the action button.
     */
    val viewModel: VerificationAlertDialogViewModel by viewModel()
    /**
     * The binding is built from requireView, so it only works while the fragment's view exists;
     * reading it before onCreateView returns throws.
     */
    private val binding: DialogVerificationBinding by ViewBindingDelegate.create(
        this,
        { fragment: Fragment -> DialogVerificationBinding.bind(fragment.requireView()) },
        ViewBindingCallbacks.DEFAULT
    )

    /**
     * Overriding getTheme applies the VerificationAlertDialog style to the Dialog this fragment
     * creates.
     */
    override fun getTheme(): Int {
        return R.style.VerificationAlertDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The true fallback applies only when there is no arguments Bundle at all. getBoolean
        // returns false for a missing key, so a Bundle that lacks this key gives isFirstTime false
        // and shows the reblocked texts.
        val isFirstTime = arguments?.getBoolean(ARGS_IS_FIRST_TIME) ?: true
        val isBotActivity = arguments?.getBoolean(ARGS_IS_BOT_ACTIVITY) ?: false
        val isFraudActivity = arguments?.getBoolean(ARGS_IS_FRAUD_ACTIVITY) ?: false
        with(binding) {
            if (isFirstTime) {
                message.setText(R.string.verification_account_blocked_message)
                title.setText(R.string.verification_account_blocked_title)
                btnAction.setText(R.string.verification_account_blocked_button)
            } else {
                message.setText(R.string.verification_account_reblocked_message)
                title.setText(R.string.verification_account_reblocked_title)
                btnAction.setText(R.string.verification_account_reblocked_button)
            }
            // These checks run in order and each later block overwrites the texts, so fraud beats
            // bot, and bot beats first-time or reblocked. For example, if both bot and fraud are
            // true, the fraud texts are shown.
            if (isBotActivity) {
                message.setText(R.string.captcha_dialog_message)
                title.setText(R.string.captcha_dialog_title)
                btnAction.setText(R.string.captcha_dialog_button)
            }
            if (isFraudActivity) {
                message.setText(R.string.fraud_dialog_message)
                title.setText(R.string.fraud_dialog_title)
                btnAction.setText(R.string.fraud_dialog_button)
            }
            // The listener gets all three flags and this dialog, so it works from the same case
            // that chose the texts.
            btnAction.setOnClickListener(ActionClickListener(
                isBotActivity,
                isFraudActivity,
                this@VerificationAlertDialog,
                isFirstTime
            ))
            close.setOnClickListener(DismissClickListener(this@VerificationAlertDialog))
        }

        launchInViewLifecycle {
            launch {
                // A message that arrives while no activity is attached is skipped, not held for
                // later.
                viewModel.messages.collectLatest { message: String ->
                    activity?.let {
                        ActivityMessenger.show(it, message)
                    }
                }
            }
        }
    }

    companion object {

        private const val ARGS_IS_FIRST_TIME = "args_is_first_time"
        private const val ARGS_IS_BOT_ACTIVITY = "args_is_bot_activity"
        private const val ARGS_IS_FRAUD_ACTIVITY = "args_is_fraud_activity"

        /**
         * The argument keys are private, so this is the way to build a Bundle that this dialog
         * reads; bot and fraud default to false.
         */
        fun createArguments(
            isFirstTime: Boolean,
            isBotActivity: Boolean = false,
            isFraudActivity: Boolean = false
        ): Bundle {
            return toBundle(
                ARGS_IS_FIRST_TIME to isFirstTime,
                ARGS_IS_BOT_ACTIVITY to isBotActivity,
                ARGS_IS_FRAUD_ACTIVITY to isFraudActivity,
            )
        }
    }
}
