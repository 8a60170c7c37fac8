/*
 * Turns a dialog result key into a fragment action. "result_ok" confirms through getViewModel.
 * "result_negative" opens the free-number dialog screen, with RECENTS as entry point, through
 * getCallsViewModel.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultDialogListener implements Function1 {
    public final RecentCallsFragment fragment;

    public ResultDialogListener(RecentCallsFragment recentCallsFragment) {
        this.fragment = recentCallsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String requestKey = (String) obj;
        // Any other key does nothing, but a null key throws, since a switch on a null String
        // fails.
        switch (requestKey) {
            case "result_ok":
                this.fragment.getViewModel().onDialogConfirmed();
                break;
            case "result_negative":
                this.fragment.getCallsViewModel().open(new ScreenRequest(EntryPoint.RECENTS, ScreenKind.FREE_NUMBER_DIALOG, null));
                break;
        }
        return Unit.INSTANCE;
    }
}
