/*
 * Builds a Material alert dialog from the AlertMessageUi stored in the fragment arguments under
 * "AlertMessage", and reports the user's answer through that message's event. onCreateDialog
 * stores the event in dismissCallback. The button listeners set dismissHandled before sending an
 * OK or cancel result, so onCancel sends its cancel only when no button has answered first. The
 * back key does not use the dialog's own cancel: DismissOnKeyListener hands it to an
 * AlertDismissAction.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertMessageUi

internal class AlertMessageDialogFragment : DialogFragment() {
    /**
     * Set in onCreateDialog from the message's event. When it is null, no result is sent on
     * cancel.
     */
    var dismissCallback: ResultBase<*>? = null
    /**
     * Set true by a button listener so that a later onCancel does not send a second result for the
     * same alert.
     */
    var dismissHandled: Boolean = false

    public override fun onCancel(di: DialogInterface) {
        super.onCancel(di)
        // A cancel that comes after a button answer is skipped, so the event gets only one result.
        if (!dismissHandled) {
            dismissCallback?.let { sendResultCancel(it) }
        }
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bundle = requireArguments()
        // API 33 and later use the typed getParcelable overload. Older levels fall back to the
        // untyped call.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("AlertMessage", AlertMessageUi::class.java)
        } else {
            bundle.getParcelable<Parcelable>("AlertMessage")
        }
        // A missing or differently typed argument throws here, so the fragment must be created
        // with an AlertMessageUi under this key.
        val alertMessage = parcelable!! as AlertMessageUi
        val positiveButton = alertMessage.positiveButton
        val title = alertMessage.titleResId
        val icon = alertMessage.iconResId
        dismissCallback = alertMessage.event
        // The dismissible flag only picks the dialog style here. Whether an outside touch closes
        // the dialog is set from modal below.
        val style = if (alertMessage.dismissible) {
            R.style.SPhone_MaterialAlertDialog_Centered
        } else {
            R.style.SPhone_MaterialAlertDialog
        }
        val builder = MaterialAlertDialogBuilder(requireContext(), style)
        // Uses the builder's themed context, so texts are resolved under the chosen style.
        val context = builder.context
        // When visible is set, the icon and title go into a custom title view, and only the parts
        // that are present are shown. Otherwise the builder's standard icon and title are used.
        if (alertMessage.visible) {
            val v = layoutInflater.inflate(R.layout.view_dialog_custom_title, null)
            // A resource id of 0 means no icon, and the icon view is then left untouched.
            if (icon != 0) {
                val iconView = v.findViewById<ImageView>(R.id.icon)
                iconView.visibility = View.VISIBLE
                iconView.setImageResource(icon)
            }
            if (title != 0) {
                val titleView = v.findViewById<TextView>(R.id.title)
                titleView.visibility = View.VISIBLE
                titleView.setText(title)
            }
            builder.setCustomTitle(v)
        } else {
            if (icon != 0) builder.setIcon(icon)
            if (title != 0) builder.setTitle(context.getText(title))
        }
        // A text in the icon field takes precedence over messageResId. Its annotations are applied
        // to the resolved text before it is set as the message.
        val alertText = alertMessage.icon
        if (alertText != null) {
            val parsedText = alertText.resolveText(context)
            builder.setMessage(parsedText.applyAnnotations())
        } else {
            val message = alertMessage.messageResId
            if (message != 0) builder.setMessage(context.getText(message))
        }

        (positiveButton as? AlertMessageUi.ButtonLabel.TextLabel)?.let { textLabel ->
            val text = this@AlertMessageDialogFragment.context?.getString(textLabel.resId, textLabel.args)
            // The positive button sends an OK result through this listener. Its label stays null
            // if the fragment has no context.
            val listener = NeutralButtonListener(this@AlertMessageDialogFragment)
            builder.setPositiveButton(text, listener)
        }

        val negativeButton = alertMessage.negativeButton
        if (negativeButton is AlertMessageUi.ButtonLabel.TextLabel) {
            val resId = negativeButton.resId
            // The negative button sends a cancel result to the message's event.
            val listener = PositiveButtonListener(this, alertMessage)
            builder.setNegativeButton(context.getText(resId), listener)
        }

        val alert = builder.create()
        // Outside touches cancel the dialog only when modal is true, and that cancel then reaches
        // onCancel.
        alert.setCanceledOnTouchOutside(alertMessage.modal)

        val dismissAction = AlertDismissAction(alertMessage, alert, this)
        // The key listener intercepts back, so the dismiss action decides what happens instead of
        // the default cancel.
        alert.setOnKeyListener(DismissOnKeyListener(dismissAction))

        return alert
    }
}

/** The positive button: the alert is answered, and its event gets an OK result. */
internal class NeutralButtonListener(
    private val fragment: AlertMessageDialogFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Marked before the result is sent, so onCancel will not send a cancel for this alert.
        fragment.dismissHandled = true
        fragment.dismissCallback?.let { fragment.sendResultOk(it) }
    }
}

/** The negative button: the alert is answered, and its event gets a cancel result. */
internal class PositiveButtonListener(
    private val fragment: AlertMessageDialogFragment,
    private val alertMessage: AlertMessageUi,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.dismissHandled = true
        // Reads the event from the message rather than from dismissCallback. Both are set from the
        // same field.
        alertMessage.event?.let { fragment.sendResultCancel(it) }
    }
}

/** The back key runs [onBack] (the dialog's own cancel is not used for it). */
internal class DismissOnKeyListener(
    private val onBack: Function0<*>,
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Other keys return false and keep their default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) return false
        // Only key-up runs the action, so one press fires it once. Key-down is still consumed,
        // because true is returned.
        if (event.action == KeyEvent.ACTION_UP) onBack.invoke()
        return true
    }
}
