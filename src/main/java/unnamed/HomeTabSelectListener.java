/*
 * Click listener that asks the home tab fragment's view model to select a banner. Each listener
 * holds one banner item, so a click always selects that same banner.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.secondphone.view.fragment.home.HomeTabFragment;

public final class HomeTabSelectListener implements View.OnClickListener {
    public final HomeTabFragment fragment;
    public final BannerType item;

    public HomeTabSelectListener(HomeTabFragment fragment, BannerType item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getViewModel2().selectBanner(this.item);
    }
}
