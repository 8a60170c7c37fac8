package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrelix.second.phone.core.ui.model.AccountReactivationAlertMessageUi

/** Dialogs that screens show directly. */
object DialogHelper {

    object Messages {
        /** Shows the error dialog for [error] (its own text for the known errors, else the common one). */
        fun show(manager: FragmentManager, error: Throwable?) {
            ErrorDialogFragment.Launcher.show(manager, error)
        }
    }

    /** Runs [onConfirm] when the account-reactivation alert is answered with its positive button. */
    fun observeAlert(fragment: Fragment, source: AccountReactivationAlertMessageUi.Source, onConfirm: () -> Unit) {
        fragment.setResultListenerWithCallback(source.event, onConfirm)
    }
}
