package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.call.ui.activity.CallActivity;
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment;

public final class SwitchingClickListener implements View.OnClickListener {
    public final Object target;
    public final int switch1Kind;

    public SwitchingClickListener(Object target, int switch1Kind) {
        this.switch1Kind = switch1Kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 expects a CallActivity target; any other kind casts the target to
        // NumberPurposeFragment, so a mismatched pair throws ClassCastException.
        switch (this.switch1Kind) {
            case 0: {
                CallActivity callActivity = (CallActivity) this.target;
                CallActivity.Companion companion = CallActivity.Companion;
                CallViewModel viewModel = callActivity.getViewModel();
                viewModel.getClass();
                TaskScope scope = ViewModelScopes.scopeOf(viewModel);
                SchedulerDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
                // Starts CallActionTask with true inside the view model's scope, running on
                // IoDispatcher.
                CoroutineLaunchers.launch(scope, IoDispatcher.INSTANCE, null, new CallActionTask(true, viewModel, null), 2);
                return;
            }
            default: {
                NumberPurposeFragment numberPurposeFragment = (NumberPurposeFragment) this.target;
                NumberPurposeFragment.Companion companion = NumberPurposeFragment.INSTANCE;
                NumberPurposeViewModel viewModel = numberPurposeFragment.getViewModel2();
                MutableValueFlow choiceState = viewModel.choiceState;
                Object current;
                // Retries until choiceState moves from the value just read to VERIFICATION, so a
                // concurrent update is never overwritten blindly; prepare() may run more than
                // once.
                do {
                    Object value = choiceState.getValue();
                    current = value;
                    CallMode mode = (CallMode) value;
                    viewModel.purposeAnalytics.prepare();
                    PurposeEvent.Companion eventCompanion = PurposeEvent.Companion;
                } while (!choiceState.compareAndSet(current, CallMode.VERIFICATION));
                return;
            }
        }
    }
}
