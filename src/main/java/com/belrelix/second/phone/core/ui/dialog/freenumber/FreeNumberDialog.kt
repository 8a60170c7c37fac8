/*
 * Shows a dialog that turns one of three outcomes into a fragment result for the parent fragment
 * manager. setupViews picks the result key from the isCall argument and wires three clickable
 * views, each of which records a Choice or keeps the default, then closes the dialog. When the
 * dialog goes away, onDismiss turns the recorded Choice into a result, unless onCancel has already
 * answered. The cancelled flag keeps a cancel followed by a dismiss from sending two results.
 */
package com.belrelix.second.phone.core.ui.dialog.freenumber

import android.view.View
import android.content.DialogInterface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.belrelix.second.phone.R
import unnamed.BaseDialogFragment
import unnamed.CallsFromFreeNumberKey
import unnamed.ErrorLogger
import unnamed.FragmentViewBindings
import unnamed.ItemViewBinding
import unnamed.ResultBase
import unnamed.SmsFromFreeNumberKey
import unnamed.ViewBindingCallbacks
import unnamed.bundleOf
import androidx.viewbinding.ViewBindings
import unnamed.sendResultOk

class FreeNumberDialog : BaseDialogFragment(R.layout.dialog_free_number) {

    // Looks up every required child view; a missing one fails with its resource name
    private val binding: ItemViewBinding by FragmentViewBindings.viewBinding(this, { fragment: Fragment ->
        val view = fragment.requireView()
        // id always holds the view being looked up, so the failure message names the first one
        // missing, in the order btnGetNumber, btnSubmit, freeNumberIcon, ivClose, message, title.
        var id = R.id.btnGetNumber
        val getNumberButton = ViewBindings.findChildViewById<View>(view, R.id.btnGetNumber) as TextView?
        if (getNumberButton != null) {
            id = R.id.btnSubmit
            val submitButton = ViewBindings.findChildViewById<View>(view, R.id.btnSubmit) as TextView?
            if (submitButton != null) {
                id = R.id.freeNumberIcon
                val icon = ViewBindings.findChildViewById<View>(view, R.id.freeNumberIcon) as AppCompatImageView?
                if (icon != null) {
                    id = R.id.ivClose
                    val closeButton = ViewBindings.findChildViewById<View>(view, R.id.ivClose) as ImageView?
                    if (closeButton != null) {
                        id = R.id.message
                        // message and title are only checked for presence and are not passed into
                        // the binding.
                        if ((ViewBindings.findChildViewById<View>(view, R.id.message) as TextView?) != null) {
                            id = R.id.title
                            if ((ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?) != null) {
                                return@viewBinding ItemViewBinding(
                                    view as LinearLayout,
                                    getNumberButton,
                                    submitButton,
                                    icon,
                                    closeButton
                                )
                            }
                        }
                    }
                }
            }
        }
        ErrorLogger.fail("Missing required view with ID: " + view.resources.getResourceName(id))
    }, ViewBindingCallbacks.EMPTY)

    /**
     * Stays null until setupViews runs, and while it is null neither onCancel nor onDismiss sends
     * anything.
     */
    private var resultRequest: ResultBase<Unit>? = null
    /**
     * Set by onCancel so that the onDismiss that follows a cancel skips its own result.
     */
    private var cancelled = false
    /**
     * Dismiss is the default, so any non-cancel close that goes through neither the badgeView
     * listener nor the subtitleView listener reports result_dismiss.
     */
    private var choice: Choice = Choice.Dismiss

    override fun onCancel(di: DialogInterface) {
        cancelled = true
        // A cancel answers through sendResultOk on the chosen key, whatever choice holds.
        resultRequest?.let { sendResultOk(it) }
        super.onCancel(di)
    }

    override fun onDismiss(di: DialogInterface) {
        if (!cancelled) {
            resultRequest?.let { resultRequest ->
                val requestKey = resultRequest.requestKey
                // Ok goes through sendResultOk, while Dismiss and Negative put a bundle with
                // key_status set to result_dismiss or result_negative under the request's key.
                when (choice) {
                    Choice.Ok -> sendResultOk(resultRequest)
                    Choice.Dismiss -> parentFragmentManager.setFragmentResult(
                        requestKey,
                        bundleOf(key_status to result_dismiss)
                    )

                    Choice.Negative -> parentFragmentManager.setFragmentResult(
                        requestKey,
                        bundleOf(key_status to result_negative)
                    )
                }
            }
        }
        super.onDismiss(di)
    }

    override fun setupViews() {
        // Only an explicit true under isCall picks the calls key. With no arguments, a missing key
        // or false, the call gives null or false, so fromSMS is true and the SMS key is used.
        val fromSMS = arguments?.getBoolean(IS_CALL) != true
        resultRequest = if (fromSMS) SmsFromFreeNumberKey.instance else CallsFromFreeNumberKey.CALLS_FROM_FREE_NUMBER_KEY

        with(binding) {
            iconView.setImageResource(R.drawable.bg_free_number_2)
            iconView.setBackgroundResource(R.drawable.bg_free_number_2)

            badgeView.setOnClickListener {
                // The choice is set before dismiss() so that onDismiss reads Negative.
                choice = Choice.Negative
                dismiss()
            }

            // Leaves choice unchanged, so this close reports result_dismiss.
            titleView.setOnClickListener { dismiss() }
            subtitleView.setOnClickListener {
                choice = Choice.Ok
                dismiss()
            }
        }
    }

    /**
     * Sealed, so the when in onDismiss covers all three cases without an else branch.
     */
    private sealed interface Choice {
        data object Negative : Choice
        data object Ok : Choice
        data object Dismiss : Choice
    }

    private companion object {
        const val IS_CALL = "isCall"
        const val key_status = "key_status"
        const val result_dismiss = "result_dismiss"
        const val result_negative = "result_negative"
    }
}
