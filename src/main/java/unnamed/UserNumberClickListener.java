/*
 * Click listener that passes the banner it was built with to the fragment's view model through
 * onBannerClick; the clicked view plays no part.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.feature.account.ui.numbers.UserNumbersFragment;

public final class UserNumberClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        BannerType banneritem = number;
        // The view model is fetched from the fragment on each click rather than kept.
        fragment.getViewModel2().onBannerClick(banneritem);
    }

    public UserNumberClickListener(UserNumbersFragment usernumbersfragment, BannerType banneritem)
    {
        fragment = usernumbersfragment;
        number = banneritem;
    }

    public final UserNumbersFragment fragment;
    public final BannerType number;
}
