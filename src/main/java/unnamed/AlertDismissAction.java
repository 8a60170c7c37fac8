/*
 * Runs when an alert message dialog is dismissed. It closes the dialog for urgent messages. Then,
 * unless the fragment already handled the dismissal, it sends a cancel result through the
 * fragment's dismiss callback key.
 */
package unnamed;

import com.belrelix.second.phone.core.ui.model.AlertMessageUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlertDismissAction implements Function0 {

    public final AlertMessageUi message;

    public final androidx.appcompat.app.AlertDialog dialog;

    public final AlertMessageDialogFragment fragment;

    public AlertDismissAction(AlertMessageUi alertMessageUi, androidx.appcompat.app.AlertDialog dialog, AlertMessageDialogFragment alertMessageDialogFragment) {
        this.message = alertMessageUi;
        this.dialog = dialog;
        this.fragment = alertMessageDialogFragment;
    }

    @Override
    public final Object invoke() {
        // Only urgent messages close the dialog here; for any other message the dialog is left as
        // it is.
        if (this.message.isUrgent()) {
            this.dialog.dismiss();
        }
        AlertMessageDialogFragment alertMessageDialogFragment = this.fragment;
        // When the dismissal was already handled, no cancel result is sent; with no callback key,
        // nothing is sent either.
        if (alertMessageDialogFragment.getDismissHandled()) {
            return Unit.INSTANCE;
        }
        ScreenKey<?> resultBase = alertMessageDialogFragment.getDismissCallback();
        if (resultBase != null) {
            FragmentResultKt.sendResultCancel(alertMessageDialogFragment, resultBase);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
