/*
 * Forwards each click to onActionClick on the view model of the number selection fragment; the
 * view model is looked up on every click.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.number.ui.v2.number.NewSelectNumberFragment;

public final class SelectNumberClickListener implements View.OnClickListener {

    public final NewSelectNumberFragment fragment;

    public SelectNumberClickListener(NewSelectNumberFragment newSelectNumberFragment) {
        this.fragment = newSelectNumberFragment;
    }

    @Override
    public final void onClick(View view) {
        NewSelectNumberFragment.Companion companion = NewSelectNumberFragment.Companion;
        this.fragment.getViewModel().onActionClick();
    }
}
