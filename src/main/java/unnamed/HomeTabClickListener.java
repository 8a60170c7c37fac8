/*
 * Click handler that passes its banner item to the home tab fragment's view model through
 * onBannerClick; the clicked view itself is ignored.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.secondphone.view.fragment.home.HomeTabFragment;

public final class HomeTabClickListener implements View.OnClickListener {
  public final HomeTabFragment fragment;
  
  public final BannerType item;
  
  public HomeTabClickListener(HomeTabFragment fragment, BannerType item) {
    this.fragment = fragment;
    this.item = item;
  }
  
  @Override
  public final void onClick(View view) {
    this.fragment.getViewModel().onBannerClick(this.item);
  }
}
