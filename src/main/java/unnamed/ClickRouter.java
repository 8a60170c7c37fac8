package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ClickRouter implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickRouter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            default:
                NumberPurposeFragment fragment = (NumberPurposeFragment) obj;
                MutableStateFlow mutableStateFlow = fragment.getViewModel().stateFlow;
                Object callModeValue;
                do {
                    callModeValue = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(callModeValue, NumberPurpose.CALLS_AND_SMS));
                return;
        }
    }
}
