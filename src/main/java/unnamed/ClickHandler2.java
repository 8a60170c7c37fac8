/*
 * Click listener whose action depends on an integer kind. Kind 0 treats the target as a
 * CallActivity and starts a call coroutine in its view model's scope. Any other kind treats the
 * target as a NumberPurposeFragment and starts its continue coroutine. Both branches fetch the
 * view model when the click happens, not when the listener is built.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.call.ui.activity.CallActivity;
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment;

/**
 * Click listener that launches a view model coroutine on either the call screen or the number purpose screen.
 */
public final class ClickHandler2 implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickHandler2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;

        // Only 0 selects the call screen and every other value falls to default, so the kind and
        // the target's type must match or the cast throws ClassCastException.
        switch (kind) {
            case 0: {
                CallActivity activity = (CallActivity) target;
                CallActivity.Companion companion = CallActivity.Companion;
                CallViewModel viewModel = activity.getViewModel();
                viewModel.getClass();
                CallStartCoroutine coroutine = new CallStartCoroutine(viewModel, null);

                // Running in viewModelScope ties the coroutine to the view model's lifetime, so it
                // is cancelled when that scope is.
                CoroutineLauncher.launch(ViewModelScopeKt.viewModelScope(viewModel), null, null, coroutine, 3);
                break;
            }
            default: {
                NumberPurposeFragment f = (NumberPurposeFragment) target;
                NumberPurposeFragment.Companion companion = NumberPurposeFragment.Companion;
                NumberPurposeViewModel viewModel = f.getViewModel();
                viewModel.getClass();
                NumberPurposeContinueCoroutine coroutine = new NumberPurposeContinueCoroutine(viewModel, null);
                CoroutineLauncher.launch(ViewModelScopeKt.viewModelScope(viewModel), null, null, coroutine, 3);
                break;
            }
        }
    }
}
