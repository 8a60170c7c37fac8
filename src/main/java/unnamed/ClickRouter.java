/*
 * Click listener that routes on a stored type code. The switch has only a default branch, so every
 * code casts target to NumberPurposeFragment and sets that fragment's view model state flow to
 * NumberPurpose.CALLS_AND_SMS.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ClickRouter implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickRouter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            default:
                // A target that is not a NumberPurposeFragment throws ClassCastException here.
                NumberPurposeFragment fragment = (NumberPurposeFragment) target;
                MutableStateFlow mutableStateFlow = fragment.getViewModel().stateFlow;
                Object callModeValue;
                // compareAndSet retries if another writer changed the flow between the read and
                // the write. The old value is read only to satisfy the compare.
                do {
                    callModeValue = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(callModeValue, NumberPurpose.CALLS_AND_SMS));
                return;
        }
    }
}
