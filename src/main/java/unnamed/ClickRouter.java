package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.call.ui.activity.CallActivity;
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment;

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
            case 0:
                CallActivity activity = (CallActivity) obj;
                CallViewModel viewModel = activity.getViewModel();
                CoroutineBuilders.launch(ViewModelScopes.getViewModelScope(viewModel), null, null, new CallClickJob(viewModel, null), 3);
                return;
            default:
                NumberPurposeFragment fragment = (NumberPurposeFragment) obj;
                MutableStateFlow mutableStateFlow = fragment.getViewModel().stateFlow;
                Object callModeValue;
                do {
                    callModeValue = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(callModeValue, CallMode.CALLS_AND_SMS));
                return;
        }
    }
}
