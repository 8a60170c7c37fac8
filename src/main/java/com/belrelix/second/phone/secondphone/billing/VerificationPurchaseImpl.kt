/*
 * A modal purchase-verification dialog, driven by the string states passed to setState: show with
 * a spinner, show an error with retry, or dismiss. The dialog is built once and reused, so each
 * state rewrites the progress bar, message and button states on the same views. Retry and feedback
 * clicks go to listeners that callers register at any time; they are read only when a button is
 * pressed. The isLock flag decides whether a close button exists and whether the error state may
 * be cancelled with back.
 */
package com.belrelix.second.phone.secondphone.billing

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belrelix.second.phone.secondphone.R

class VerificationPurchaseImpl constructor(
    private val context: Context,
    private val isLock: Boolean
) : VerificationPurchase {
    /**
     * The close button is added only when isLock is false. Neutral and positive get null listeners
     * here because their real click handling is set once the dialog shows.
     */
    private val verifyReceiptDialog: AlertDialog = with(AlertDialog.Builder(context)) {
        setCancelable(false)
        setView(R.layout.view_verify_purchase_dialog)
        setNeutralButton(R.string.feedback, null)
        setPositiveButton(R.string.retry, null)
        if (isLock.not()) {
            setNegativeButton(R.string.dialog_lock_close, null)
        }
        create()
    }.also {
        it.setCanceledOnTouchOutside(false)
    }

    /**
     * With no listener set, a click on retry does nothing.
     */
    private var retryListener: (() -> Unit)? = null

    private var feedbackListener: (() -> Unit)? = null

    init {
        // Buttons start disabled; click listeners are set here so the dialog is not dismissed on click
        verifyReceiptDialog.setOnShowListener {
            verifyReceiptDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.isEnabled = false
            verifyReceiptDialog.getButton(DialogInterface.BUTTON_NEUTRAL)?.isEnabled = false
            verifyReceiptDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled = false
            // These listeners replace the default button handling, so retry and feedback leave the
            // dialog open. The close button keeps its default behaviour, which dismisses the
            // dialog.
            verifyReceiptDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
                retryListener?.invoke()
            }
            verifyReceiptDialog.getButton(DialogInterface.BUTTON_NEUTRAL)?.setOnClickListener {
                feedbackListener?.invoke()
            }
        }
    }

    override fun setFeedbackListener(l: () -> Unit) {
        feedbackListener = l
    }

    override fun setRetryListener(l: () -> Unit) {
        retryListener = l
    }

    override fun setState(s: String?) {
        // Only these three literal strings act; null or any other value leaves the dialog
        // unchanged.
        when (s) {
            "showVerifyDialog" -> {
                verifyReceiptDialog.findViewById<ProgressBar>(R.id.pb)?.apply {
                    visibility = View.VISIBLE
                }
                verifyReceiptDialog.findViewById<TextView>(R.id.tv_msg)?.apply {
                    text = context.getString(R.string.verification)
                }
                verifyReceiptDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
                    isEnabled = false
                }
                verifyReceiptDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.apply {
                    isEnabled = false
                }
                verifyReceiptDialog.getButton(DialogInterface.BUTTON_NEUTRAL)?.apply {
                    isEnabled = false
                }
                // This undoes the cancelable flag that the error branch may have set, so back
                // cannot close the dialog while verification runs again.
                verifyReceiptDialog.setCancelable(false)
                verifyReceiptDialog.show()
            }
            "dismissVerifyDialog" -> {
                verifyReceiptDialog.dismiss()
            }
            "errorVerifyDialog" -> {
                // The `!!` calls throw if the progress bar or message view is not found. Callers
                // should therefore have the dialog shown before asking for the error state.
                verifyReceiptDialog.findViewById<ProgressBar>(R.id.pb)!!.apply {
                    visibility = View.GONE
                }
                verifyReceiptDialog.findViewById<TextView>(R.id.tv_msg)!!.apply {
                    text = context.getString(R.string.verification_error)
                }
                verifyReceiptDialog.getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
                    isEnabled = true
                }
                verifyReceiptDialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.apply {
                    isEnabled = true
                }
                verifyReceiptDialog.getButton(DialogInterface.BUTTON_NEUTRAL)?.apply {
                    isEnabled = true
                }
                // Only outside lock mode does the error state let back cancel the dialog. Taps
                // outside it stay disabled from construction.
                if (isLock.not()) {
                    verifyReceiptDialog.setCancelable(true)
                }
            }
        }
    }
}
