/*
 * Click listener bound to one banner item; a click on any view forwards that item to the calls
 * fragment's view model.
 */
package unnamed;

import android.view.View;

public final class ItemClickListener4 implements View.OnClickListener
{
    public final CallsFragment owner;
    public final BannerType item;

    public ItemClickListener4(final CallsFragment owner,final BannerType item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        this.owner.getViewModel().onBannerClicked(this.item);
    }
}
