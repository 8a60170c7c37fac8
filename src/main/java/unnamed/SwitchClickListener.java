/*
 * Click listener serving two targets, chosen by switch_id. Id 0 refreshes an AiNotesDialog. Any
 * other id passes the bound number's id from a NumberViewHolder to that holder's onLongClick
 * function. The target must match the id, because it is cast without a check.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.message.ui.chat.ainotes.AiNotesDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchClickListener implements View.OnClickListener {
    public final int switch_id;
    public final Object target;

    public SwitchClickListener(Object obj, int i) {
        this.switch_id = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.switch_id;
        Object obj = this.target;
        switch (i) {
            case 0:
                AiNotesDialog aiNotesDialog = (AiNotesDialog) obj;
                AiNotesDialog.Factory factory = AiNotesDialog.Companion;
                aiNotesDialog.refresh();
                return;
            default:
                // Nothing happens when the holder has no item bound or no onLongClick set.
                // Otherwise the item's id is boxed to a Long and passed on.
                UserNumbersAdapter.NumberViewHolder numberViewHolder = (UserNumbersAdapter.NumberViewHolder) obj;
                AppNumberUi appNumberUi = (AppNumberUi) numberViewHolder.item;
                if (appNumberUi != null) {
                    Function1<Long, Unit> function1 = numberViewHolder.onLongClick;
                    if (function1 != null) {
                        function1.invoke(Long.valueOf(appNumberUi.id));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
