/*
 * Click listener that closes the verification alert dialog it was built with; the clicked view
 * plays no part.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.verification.ui.alert.VerificationAlertDialog;

public final class DismissClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        VerificationAlertDialog.Companion companion = VerificationAlertDialog.Companion;
        dialog.dismiss();
    }

    public DismissClickListener(VerificationAlertDialog verificationalertdialog)
    {
        dialog = verificationalertdialog;
    }

    /**
     * The dialog closed on each click; it is set once in the constructor.
     */
    public final VerificationAlertDialog dialog;
}
