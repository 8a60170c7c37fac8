/*
 * On click, passes the BannerType fixed at construction, held in the field named number, to the
 * user numbers fragment's view model through onItemClick.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.account.ui.numbers.UserNumbersFragment;

public final class UserNumberClickListener2 implements View.OnClickListener {
    public final UserNumbersFragment fragment;
    public final BannerType number;

    public UserNumberClickListener2(UserNumbersFragment userNumbersFragment, BannerType bannerType) {
        this.fragment = userNumbersFragment;
        this.number = bannerType;
    }

    @Override
    public final void onClick(View view) {
        BannerType param = this.number;
        this.fragment.getViewModel().onItemClick(param);
    }
}
