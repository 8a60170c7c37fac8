package unnamed;

import com.belrelix.second.phone.secondphone.view.fragment.recent.call.NewCallBottomSheetFragment;

import kotlin.jvm.functions.Function0;

public final class CallSheetProvider implements Function0 {
    public final NewCallBottomSheetFragment fragment;

    public CallSheetProvider(NewCallBottomSheetFragment newCallBottomSheetFragment) {
        this.fragment = newCallBottomSheetFragment;
    }

    @Override
    public final Object invoke() {
        KProperty<Object>[] propertyDescriptorArr = NewCallBottomSheetFragment.delegatedProperties;
        return new KeypadAdapter(new LambdaHandler(this.fragment, 1));
    }
}
