/*
 * Click listener that sets the number-purpose choice to the verification purpose on the fragment's
 * view model. Every kind value takes the default branch, so the kind does not change the behavior.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SwitchingClickListener implements View.OnClickListener {
    public final Object target;
    public final int switch1Kind;

    public SwitchingClickListener(Object target, int switch1Kind) {
        this.switch1Kind = switch1Kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target is the NumberPurposeFragment whose verification row was tapped.
        switch (this.switch1Kind) {
            default: {
                NumberPurposeFragment numberPurposeFragment = (NumberPurposeFragment) this.target;
                NumberPurposeFragment.Companion companion = NumberPurposeFragment.Companion;
                NumberPurposeViewModel viewModel = numberPurposeFragment.getViewModel();
                MutableStateFlow choiceState = viewModel.choiceState;
                Object current;
                // Compare-and-set loop: it rereads the current choice and retries until no other
                // update came in between. prepare runs on each attempt, so one click can call it
                // more than once.
                do {
                    Object value = choiceState.getValue();
                    current = value;
                    NumberPurpose mode = (NumberPurpose) value;
                    viewModel.purposeAnalytics.prepare();
                } while (!choiceState.compareAndSet(current, viewModel.getVerificationPurpose()));
                return;
            }
        }
    }
}
