/*
 * Supplies, on each call, a KeypadAdapter whose item callback passes the picked item to the
 * fragment's view model through onContactPicked, so the adapter can trigger that action without
 * holding the view model itself.
 */
package unnamed;

import com.belrelix.second.phone.secondphone.view.fragment.recent.call.NewCallBottomSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallSheetProvider implements Function0<KeypadAdapter> {
    public final NewCallBottomSheetFragment fragment;

    public CallSheetProvider(NewCallBottomSheetFragment newCallBottomSheetFragment) {
        this.fragment = newCallBottomSheetFragment;
    }

    @Override
    public final KeypadAdapter invoke() {
        // A suggested contact is called.
        return new KeypadAdapter(item -> {
            // The view model is looked up on each click, not when the adapter is created.
            this.fragment.getViewModel().onContactPicked(item);
            return Unit.INSTANCE;
        });
    }
}
