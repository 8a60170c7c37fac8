/*
 * Click listener that passes its stored BannerType to the calls fragment's view model through
 * onBannerClicked on every click.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener7 implements View.OnClickListener {

    public final CallsFragment host;
    public final BannerType item;

    public ItemClickListener7(CallsFragment host, BannerType item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        BannerType item = this.item;
        host.getViewModel2().onBannerClicked(item);
    }
}
