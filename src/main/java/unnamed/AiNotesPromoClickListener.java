/*
 * Reports an OK fragment result from the held dialog under the AI note promo key each time the
 * attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.secondphone.view.fragment.dialog.AiNotesPromoDialog;

public final class AiNotesPromoClickListener implements View.OnClickListener {

    public final AiNotesPromoDialog dialog;

    public AiNotesPromoClickListener(AiNotesPromoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        FragmentResultKt.sendResultOk(dialog, AiNotePromoKey.AI_NOTE_PROMO);
    }
}
