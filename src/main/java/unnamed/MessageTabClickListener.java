/*
 * Click listener bound to one banner type: each click forwards that type to the fragment's view
 * model.
 */
package unnamed;

import android.view.View;

import com.belrelix.second.phone.secondphone.view.fragment.message.MessageTabFragment;

public final class MessageTabClickListener implements View.OnClickListener {
    public final MessageTabFragment fragment;
    public final BannerType type;

    public MessageTabClickListener(MessageTabFragment messageTabFragment, BannerType type) {
        this.fragment = messageTabFragment;
        this.type = type;
    }

    @Override
    public final void onClick(View v) {
        BannerType type = this.type;
        // The view model is fetched from the fragment at click time, not at construction.
        this.fragment.getViewModel().onBannerClick(type);
    }
}
