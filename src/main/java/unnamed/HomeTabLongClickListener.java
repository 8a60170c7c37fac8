/*
 * Long-click listener that gets the fragment's view model, uses getClass() on it only as a null
 * check, and always reports the long click as consumed.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.secondphone.view.fragment.home.HomeTabFragment;

public final class HomeTabLongClickListener implements View.OnLongClickListener {
    public final HomeTabFragment fragment;

    public HomeTabLongClickListener(HomeTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        HomeTabFragment f = fragment;
        f.getViewModel().getClass();
        return true;
    }
}
