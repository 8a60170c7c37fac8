/*
 * A click listener bound to one banner type. It reports a click on its view to the calls
 * fragment's view model as a click on that banner.
 */
package unnamed;

import android.view.View;

public final class SelectItemClickListener implements View.OnClickListener {
   public final CallsFragment host;
   public final BannerType item;

   public SelectItemClickListener(CallsFragment callsFragment, BannerType bannerType) {
      this.host = callsFragment;
      this.item = bannerType;
   }

   @Override
   public void onClick(View view) {
      BannerType bannerType = this.item;
      this.host.getViewModel().onBannerClicked(bannerType);
   }
}
