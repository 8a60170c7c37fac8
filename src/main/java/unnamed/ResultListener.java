/*
 * Dialog-result callback for MainFragment. It maps the texts result_negative, result_ok and
 * result_cancel to BuyNumber, ProceedWithFreeNumber and Dismiss and passes each to the free-number
 * view model's handleDialogResult. Any other string is ignored and Unit is returned.
 */
package unnamed;

import com.belrelix.second.phone.secondphone.view.fragment.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultListener implements Function1 {
    public final MainFragment fragment;

    public ResultListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The Lazy is read only inside a matching branch, so an unrecognised result never creates
        // the view model.
        kotlin.Lazy lazyListViewModel = this.fragment.lazyListViewModel;
        String result = (String) obj;
        result.getClass();

        // The hash picks a candidate and equals confirms it, so a string with the same hash but
        // different text falls through and does nothing.
        switch (result.hashCode()) {
            case -2024716777:
                if (result.equals("result_negative")) {
                    ((FreeNumberViewModel) lazyListViewModel.getValue()).handleDialogResult(NumberDialogAction.BuyNumber.INSTANCE);
                }
                break;

            case -1819551426:
                if (result.equals("result_ok")) {
                    ((FreeNumberViewModel) lazyListViewModel.getValue()).handleDialogResult(NumberDialogAction.ProceedWithFreeNumber.INSTANCE);
                }
                break;

            case -1232242468:
                if (result.equals("result_cancel")) {
                    ((FreeNumberViewModel) lazyListViewModel.getValue()).handleDialogResult(NumberDialogAction.Dismiss.INSTANCE);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
