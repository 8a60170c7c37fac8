/*
 * Sends a click on a banner's action button to the calls screen's view model, tagged with the
 * banner type given at construction, so each banner needs its own listener.
 */
package unnamed;

import android.view.View;

public final class BannerActionClickListener implements View.OnClickListener {
    public final CallsFragment owner;
    public final BannerType value;

    public BannerActionClickListener(CallsFragment callsFragment, BannerType bannerType) {
        this.owner = callsFragment;
        this.value = bannerType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BannerType bannerType = this.value;
        this.owner.getViewModel().onBannerActionClicked(bannerType);
    }
}
