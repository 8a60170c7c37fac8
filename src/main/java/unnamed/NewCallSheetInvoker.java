/*
 * Defers reading the fragment's arguments: each invoke calls extractArgs on the stored fragment at
 * that moment.
 */
package unnamed;

import com.belrelix.second.phone.secondphone.view.fragment.recent.call.NewCallBottomSheetFragment;

import kotlin.jvm.functions.Function0;

public final class NewCallSheetInvoker implements Function0<Object> {
    public final NewCallBottomSheetFragment fragment;

    public NewCallSheetInvoker(NewCallBottomSheetFragment newCallBottomSheetFragment) {
        fragment = newCallBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return NewCallBottomSheetFragment.extractArgs(fragment);
    }
}
