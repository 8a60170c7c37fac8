/*
 * Forwards each focus change on the watched view to the search view's onSearchFocusChanged,
 * passing whether focus was gained or lost.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.core.ui.view.SecondPhoneSearchView;

public final class SearchFocusListener implements View.OnFocusChangeListener {

    public final SecondPhoneSearchView searchView;

    public SearchFocusListener(SecondPhoneSearchView secondPhoneSearchView) {
        this.searchView = secondPhoneSearchView;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int mode = SecondPhoneSearchView.DEFAULT_MODE;
        this.searchView.onSearchFocusChanged(hasFocus);
    }
}
