/*
 * Click listener that launches NextClickBlock in the coroutine scope of the fragment's
 * SelectStateViewModel; the clicked view is ignored, and the view model is fetched at click time
 * rather than at construction.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.number.ui.state.SelectStateFragment;

public final class StateClickListener implements View.OnClickListener {
    public StateClickListener(SelectStateFragment selectStateFragment) {
        this.fragment = selectStateFragment;
    }

    public final SelectStateFragment fragment;

    @Override
    public final void onClick(View view) {
        SelectStateFragment.Companion companion = SelectStateFragment.companion;
        SelectStateViewModel viewModel = this.fragment.getViewModel();
        viewModel.getClass();
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, null, new NextClickBlock(viewModel, null), 3);
    }
}
