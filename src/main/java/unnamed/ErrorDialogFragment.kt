/*
 * Shows errors in a Material alert dialog. Launcher.show maps a throwable to an ErrorMessage and
 * packs its title and text into the fragment arguments, both as resource ids and as strings, then
 * shows the fragment. onCreateDialog reads those arguments back and builds the dialog. For each of
 * title and text it prefers a resource id, then the string, then the common error text. The
 * cancelable flag, which show always sets to true, controls outside touches, cancel and the back
 * key.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.belrelix.second.phone.R
import com.google.android.gms.common.api.ApiException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import timber.log.Timber

class ErrorDialogFragment : DialogFragment() {
    object Launcher {
        fun show(manager: FragmentManager, e: Throwable?) {
            val fragment = ErrorDialogFragment()
            // when takes the first matching branch, so if one listed type were a subtype of an
            // earlier one it would never reach its own branch; custom messages pass zeros for some
            // resource ids so that their strings are used instead.
            val error = when (e) {
                is InternetConnectionException -> ErrorMessage.NoInternetConnection
                is NumberNotAvailableException -> ErrorMessage.NumberNotAvailable
                is ApiException -> ErrorMessage.InvalidNumber
                is ReasonedException -> ErrorMessage.Custom(0, 0, e.message, e.reason)
                is CustomErrorException -> ErrorMessage.Custom(R.string.error_common_title, 0, e.message, e.reason)
                is ServerMaintenanceException -> ErrorMessage.ServerMaintenance
                is ErrorResponseException -> ErrorMessage.Custom(0, 0, e.message, e.reason)
                is UpdateRequiredException -> ErrorMessage.Custom(0, 0, e.message, e.reason)
                is ServerErrorException -> ErrorMessage.Custom(0, 0, e.message, e.reason)
                is UnavailableInRegionException -> ErrorMessage.Custom(0, 0, e.message, e.reason)
                else -> run {
                    // A null error also ends here, since no is-check matches null; unrecognized
                    // errors are logged before falling back to the common message.
                    Timber.e(e)
                    ErrorMessage.Common
                }
            }
            // These keys must match the ones read in onCreateDialog.
            fragment.arguments = bundleOf(
                "ErrorMessageRes" to error.textRes,
                "ErrorTitleRes" to error.titleRes,
                "ErrorMessage" to error.text,
                "ErrorTitle" to error.title,
                "ErrorMessageCancelable" to true
            )
            // The tag lets the fragment manager find this dialog again.
            fragment.show(manager, "ErrorDialogFragment")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When the key is absent the dialog is treated as cancelable.
        val isCancelable = requireArguments().getBoolean("ErrorMessageCancelable", true)

        val message = requireArguments().getString("ErrorTitle")
        val details = requireArguments().getString("ErrorMessage")
        val messageResId = requireArguments().getInt("ErrorTitleRes")
        val detailsResId = requireArguments().getInt("ErrorMessageRes")

        return MaterialAlertDialogBuilder(requireContext(), R.style.SPhone_MaterialAlertDialog)
            .apply {
                setTitle(
                    when {
                        // getInt returns 0 for an absent key, so 0 means no resource, and a
                        // nonzero id wins over the string.
                        messageResId != 0 -> context.getText(messageResId)
                        // Strings are parsed as HTML, so markup in the message renders as styled
                        // text.
                        message != null -> Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)
                        else -> context.getText(ErrorMessage.Common.titleRes)
                    }
                )
                setMessage(
                    when {
                        // Same order as the title: resource id, then the HTML string, then the
                        // common text.
                        detailsResId != 0 -> context.getText(detailsResId)
                        details != null -> Html.fromHtml(details, Html.FROM_HTML_MODE_LEGACY)
                        else -> context.getText(ErrorMessage.Common.textRes)
                    }
                )
                setCancelable(isCancelable)
                setPositiveButton(R.string.btn_ok) { _, _ -> dismiss() }
            }.create().apply {
                // Touches outside the dialog dismiss it only when it is cancelable.
                setCanceledOnTouchOutside(isCancelable)
                // The back key is handled by the listener below rather than by the default cancel
                // path.
                setOnKeyListener(isCancelable.toKeyListener(::dismiss))
            }
    }
}

/**
 * The back key dismisses a cancelable dialog (on its release); for one that isn't cancelable the
 * key is swallowed, so the dialog stays. Other keys pass on.
 */
private fun Boolean.toKeyListener(dismiss: () -> Unit) =
    DialogInterface.OnKeyListener { _, keyCode, event ->
        if (keyCode != KeyEvent.KEYCODE_BACK) return@OnKeyListener false
        if (this && event.action == KeyEvent.ACTION_UP) dismiss()
        // Returning true consumes both the down and up events of back, so the default cancel
        // handling never runs.
        true
    }
