/*
 * Click listener that starts a ReloadCoroutine for the owner's TimePickerViewModel in the scope
 * ViewModelScopes.getScope returns for that view model.
 */
package unnamed;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final TimePickerDialogFragment owner;

    public ReloadClickListener(TimePickerDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        TimePickerDialogFragment.Companion companion = TimePickerDialogFragment.Companion;
        TimePickerViewModel viewModel = this.owner.getViewModel();
        viewModel.getClass();
        // Each click launches a new coroutine, so quick repeated clicks start separate reloads.
        CoroutineLaunchers.launch(ViewModelScopes.getScope(viewModel), null, null, new ReloadCoroutine(viewModel, null), 3);
    }
}
