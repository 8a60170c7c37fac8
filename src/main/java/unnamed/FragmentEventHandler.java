/*
 * One Function1 class serves two callbacks, chosen by handler_id, which is fixed at construction.
 * Id 0 turns a tab index into a selection on a call-record transcription fragment's tab state. Any
 * other id handles an entry picked from a title bar's number popup. The target must match the id,
 * because it is cast without a check.
 */
package unnamed;

import com.belrelix.second.phone.core.ui.view.title.NumberListItem;
import com.belrelix.second.phone.core.ui.view.title.TitleBarWithNumberSelectionView;
import com.belrelix.second.phone.feature.callrecorder.ui.transcription.CallRecordTranscriptionContainerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentEventHandler implements Function1 {
    public final int handler_id;
    public final Object target;

    public FragmentEventHandler(Object obj, int i) {
        this.handler_id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every id other than 0 falls to the default branch, so ids 1 and 7 alike treat target as
        // a TitleBarWithNumberSelectionView.
        switch (this.handler_id) {
            case 0: {
                CallRecordTranscriptionContainerFragment fragment = (CallRecordTranscriptionContainerFragment) this.target;
                // obj must be a boxed Integer; a null would fail on unboxing.
                int intValue = ((Integer) obj).intValue();
                CallRecordTranscriptionContainerFragment.Factory factory = CallRecordTranscriptionContainerFragment.Companion;
                fragment.getViewModel().tabState.select(intValue);
                return Unit.INSTANCE;
            }

            default: {
                TitleBarWithNumberSelectionView titleBarWithNumberSelectionView = (TitleBarWithNumberSelectionView) this.target;
                NumberListItem numberListItem = (NumberListItem) obj;

                int i = TitleBarWithNumberSelectionView.ZERO;
                // Throws NullPointerException on a null item before any listener runs.
                numberListItem.getClass();

                // Only NumberItem entries reach the selection listener, and only when one is set;
                // other entry kinds just close the popup.
                if (numberListItem instanceof NumberListItem.NumberItem) {
                    Function1 function1 = titleBarWithNumberSelectionView.onNumberSelectedListener;
                    if (function1 != null) {
                        function1.invoke(numberListItem);
                    }
                }
                // The popup is dismissed whichever entry was picked, unless none has been set.
                Popup popup = titleBarWithNumberSelectionView.popup;
                if (popup != null) {
                    popup.dismiss();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
