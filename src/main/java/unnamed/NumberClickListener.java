/*
 * Forwards a click to the numbers fragment's view model as a banner click, passing the banner type
 * fixed at construction. The clicked view is ignored, and the view model is fetched again on each
 * click.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.account.ui.numbers.UserNumbersFragment;

public final class NumberClickListener implements View.OnClickListener {

    public final UserNumbersFragment fragment;

    public final BannerType bannerType;

    public NumberClickListener(UserNumbersFragment fragment, BannerType bannerType) {
        this.fragment = fragment;
        this.bannerType = bannerType;
    }

    @Override
    public final void onClick(View view) {
        BannerType bannerType = this.bannerType;
        fragment.getViewModel().onBannerClick(bannerType);
    }
}
