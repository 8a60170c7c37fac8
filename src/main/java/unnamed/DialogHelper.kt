package unnamed

import androidx.fragment.app.FragmentManager

/** Dialogs that screens show directly. */
object DialogHelper {

    object Messages {
        /** Shows the error dialog for [error] (its own text for the known errors, else the common one). */
        fun show(manager: FragmentManager, error: Throwable?) {
            ErrorDialogFragment.Launcher.show(manager, error)
        }
    }
}
