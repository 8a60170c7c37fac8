/*
 * Top-level helpers that build and show AlertDialogs with AlertDialog.Builder and pass button or
 * dismiss events back to the caller through lambdas. Several dialogs recolor the message TextView
 * from an OnShowListener, because that view is looked up only once the dialog has been shown. The
 * delete and edit-name dialogs replace the positive button's click handler after showing, so the
 * code decides when the dialog closes. The rate dialog is limited by a timestamp stored through
 * SharedPreferencesHelper.
 */
package com.belrelix.second.phone.secondphone.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.belrelix.second.phone.secondphone.R
import com.belrelix.second.phone.secondphone.RateDialog
import com.belrelix.second.phone.secondphone.io.db.phone.PhoneDbModel
import java.util.Calendar
import java.util.TimeZone

fun showAlertDialog(
    context: Context,
    @StringRes titleRes: Int? = null,
    @StringRes messageRes: Int,
    okClickListener: (() -> Unit)? = null
) {
    AlertDialog.Builder(context).apply {
        setMessage(messageRes)
        // A null listener means OK only dismisses the dialog, and the callback runs from the
        // dismiss listener below.
        setPositiveButton(R.string.ok, null)
        // The dialog stays cancelable, so the callback runs on every dismissal, including back
        // press or an outside tap, not only on OK.
        setOnDismissListener { okClickListener?.invoke() }
        titleRes?.let { setTitle(it) }
    }.show()
}

/**
 * The dialog can't be cancelled, so it closes only through OK, which is also the only path that
 * runs the action.
 */
fun showNumberExpiredDialog(context: Context, action: (() -> Unit)?) {
    val dialog = AlertDialog.Builder(context)
        .setTitle(R.string.hint_alert_title)
        .setMessage(R.string.hint_alert_message)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            action?.invoke()
        }
        .create()
    dialog.setOnShowListener {
        dialog.findViewById<TextView>(android.R.id.message)
            ?.setTextColor(ContextCompat.getColor(dialog.context, R.color.dialog_text_color))
    }
    dialog.show()
}

/**
 * The dialog is returned so the caller can keep it and dismiss it later, for example after
 * reactivation.
 */
fun showNumberLockedDialog(
    context: Context,
    action: (() -> Unit)?,
    reactivateAction: (() -> Unit)?
): AlertDialog {
    val dialog = AlertDialog.Builder(context)
        .setTitle(R.string.number_locked_dialog_title)
        .setMessage(R.string.number_locked_dialog_message)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok) { _, _ -> action?.invoke() }
        .setNegativeButton(R.string.number_locked_dialog_button) { _, _ ->
            reactivateAction?.invoke()
        }
        .create()
    dialog.setOnShowListener {
        dialog.findViewById<TextView>(android.R.id.message)?.setTextColor(
            ContextCompat.getColor(
                dialog.context,
                R.color.dialog_text_color
            )
        )
    }
    dialog.show()
    return dialog
}

fun showPermissionAlertDialog(context: Context, onNegativeClick: () -> Unit) {
    AlertDialog.Builder(context).apply {
        setTitle(R.string.permission_dialog_title)
        // Puts the app name into the placeholder of the permission message.
        val text = String.format(context.getString(R.string.permission_dialog_message), context.getString(R.string.app_name))
        setMessage(text)
        setPositiveButton(R.string.permission_dialog_btn_ok) { dialog, _ -> dialog?.dismiss() }
        // Dismisses first, then lets the caller act, for example by opening settings.
        setNegativeButton(R.string.permission_dialog_btn_settings) { dialog, _ ->
            dialog?.dismiss()
            onNegativeClick()
        }
    }.show()
}

fun showPhoneDeleteDialog(context: Context, onDeletePhone: () -> Unit) {
    val dialog = AlertDialog.Builder(context)
        .setTitle(R.string.delete_number_title)
        .setMessage(R.string.delete_number_message)
        .setCancelable(false)
        .setPositiveButton(android.R.string.ok, null)
        .setNegativeButton(android.R.string.cancel) { _, _ ->
        }
        .create()
    dialog.setOnShowListener {
        // Replaces the builder's null handler after show, so OK runs the delete callback before
        // dismissing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            onDeletePhone()
            dialog.dismiss()
        }
    }
    dialog.show()
    // Called after show(), so the message view exists and the null-safe lookup normally finds it.
    dialog.findViewById<TextView>(android.R.id.message)
        ?.setTextColor(ContextCompat.getColor(context, R.color.dialog_text_color))
}

fun showPhoneEditNameDialog(
    context: Context,
    phoneDbModel: PhoneDbModel,
    onUpdateNameListener: (String) -> Unit
) {
    val name = phoneDbModel.name
    val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_number, null)
    // Throws if the inflated layout has no view with this id.
    val numberEditText = dialogView.findViewById<EditText>(R.id.dialog_edit_name_et)!!

    val dialog = AlertDialog.Builder(context)
        .setView(dialogView)
        .setPositiveButton(android.R.string.ok, null)
        .setNegativeButton(android.R.string.cancel) { _, _ -> }
        .setCancelable(false)
        .setTitle(R.string.edit_number_title)
        .create()
    dialog.setOnShowListener {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            val newName = numberEditText.text.toString().trim()

            // The trimmed name must hold 1 to 16 characters, because the length limit is
            // exclusive. A 17-character name or a blank entry fails and starts the shake animation
            // instead of closing the dialog.
            if (newName.isNotEmpty() && newName.length < CORRECT_NAME_LENGTH) {
                onUpdateNameListener(newName)
                dialog.dismiss()
            } else
                AnimationUtils.loadAnimation(context, R.anim.shake).apply {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {
                            /*no op*/
                        }

                        // Restores the main hint color once the shake ends.
                        override fun onAnimationEnd(animation: Animation?) {
                            numberEditText.setHintTextColor(
                                ContextCompat.getColor(
                                    numberEditText.context,
                                    R.color.dialog_hint_text_color_main
                                )
                            )
                        }

                        override fun onAnimationStart(animation: Animation?) {
                            // About 30 ms after the shake starts, the hint switches to the
                            // secondary color. It is visible only while the field is empty.
                            numberEditText.postDelayed({
                                numberEditText.setHintTextColor(
                                    ContextCompat.getColor(
                                        numberEditText.context,
                                        R.color.dialog_hint_text_color_secondary
                                    )
                                )
                            }, 30)
                        }
                    })
                    numberEditText.startAnimation(this)
                }
        }
    }
    dialog.show()
    // The field is filled after show(). A null stored name leaves it empty so the hint shows, and
    // the cursor is placed after any prefilled text.
    name?.let {
        numberEditText.setText(it)
        numberEditText.moveCursorToTheEnd()
    }
}

/**
 * Exclusive upper bound on the trimmed length of an edited name.
 */
private const val CORRECT_NAME_LENGTH = 17

fun showUserNotRegisteredDialog(activity: Activity) {
    val dialog = AlertDialog.Builder(activity)
        .setTitle(R.string.user_not_registered_title)
        .setMessage(R.string.user_not_registered_message)
        .setCancelable(false)
        .setNegativeButton(R.string.user_not_registered_ok_btn, null)
        .setPositiveButton(R.string.user_not_registered_settings_btn) { _, _ ->
            activity.startActivity(Intent(Settings.ACTION_ADD_ACCOUNT))
            // Finishes the activity right after opening the system add-account screen.
            activity.finish()
        }
        .create()
    dialog.setOnShowListener {
        dialog.findViewById<TextView>(android.R.id.message)
            ?.setTextColor(ContextCompat.getColor(dialog.context, R.color.dialog_text_color))
    }
    dialog.show()
}

fun showNoMessagesDialog(context: Context) {
    val dialog = AlertDialog.Builder(context)
        .setTitle(R.string.title_sms_not_available)
        .setMessage(R.string.message_sms_not_available)
        .setPositiveButton(android.R.string.ok, null)
        .create()
    dialog.setOnShowListener {
        dialog.findViewById<TextView>(android.R.id.message)
            ?.setTextColor(ContextCompat.getColor(dialog.context, R.color.dialog_text_color))
    }
    dialog.show()
}

fun showRateDialog(context: Context, supportFragmentManager: FragmentManager) {
    // Epoch millis of the last time the rate dialog was shown.
    val lastTryingDate: Long = SharedPreferencesHelper.getRateTryingDate(context)
    with(Calendar.getInstance()) {
        timeZone = TimeZone.getTimeZone("UTC")
        val currentTimestamp = timeInMillis
        // show at most once a day
        if ((currentTimestamp - lastTryingDate) > 86_400_000L) {
            // Saved before showing, so this attempt counts even if the dialog never appears.
            SharedPreferencesHelper.saveRateTryingDate(context, currentTimestamp)
            // The dialog needs a source argument; its companion's show() supplies it.
            RateDialog.show(supportFragmentManager, RateDialog::class.java.name)
        }
    }
}
