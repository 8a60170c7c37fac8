/*
 * Handles the string result keys delivered to the new-call bottom sheet. A negative result builds
 * arguments for the number purpose screen, with the keypad entry point and the free-number dialog
 * type, and navigates there through the view model. An ok result asks the view model to recall.
 * Cancel, dismiss and any other key do nothing, and every path returns Unit.
 */
package unnamed;

import android.os.Bundle;

import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment;
import com.belrelix.second.phone.secondphone.view.fragment.recent.call.NewCallBottomSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentResultHandler implements Function1 {
    public final NewCallBottomSheetFragment fragment;

    public FragmentResultHandler(NewCallBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        String key = (String) o;
        PropertyArray<Object>[] properties = NewCallBottomSheetFragment.properties;
        // The hash picks a case and equals then confirms the exact text, so a key whose hash
        // matches but whose text differs reaches the final return and does nothing.
        switch (key.hashCode()) {
            case -2024716777:
                if (key.equals("result_negative")) {
                    NewCallBottomSheetFragment fragment = this.fragment;
                    NewCallBottomSheetViewModel viewModel = fragment.getViewModel();
                    Cache router = viewModel.purposeRouter;
                    EntryPoint entryPoint = EntryPoint.KEYPAD;
                    DialogType dialogType = DialogType.FREE_NUMBER_DIALOG;
                    router.getClass();
                    NumberPurposeFragment.Companion.getClass();
                    Bundle args = NumberPurposeFragment.Companion.createArguments(entryPoint, dialogType, null);
                    NavDirection navDirection = new NavDirection.NavigationAction(com.belrelix.second.phone.R.id.action_global_to_new_number_selection, args, null, false, 32);
                    viewModel.navigate(navDirection);
                    return Unit.INSTANCE;
                }
                break;
            case -1819551426:
                if (key.equals("result_ok")) {
                    NewCallBottomSheetFragment fragment = this.fragment;
                    NewCallBottomSheetViewModel viewModel = fragment.getViewModel();
                    viewModel.recall();
                    return Unit.INSTANCE;
                }
                break;
            // For the cancel and dismiss keys the equals result is discarded, so these cases end
            // the same way as an unknown key.
            case -1232242468:
                key.equals("result_cancel");
                break;

            case 1576645736:
                key.equals("result_dismiss");
                break;

        }
        return Unit.INSTANCE;
    }
}
