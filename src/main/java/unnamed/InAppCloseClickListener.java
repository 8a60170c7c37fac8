/*
 * On click, asks the view model of the RecentCallsFragment held in the field named viewModel to
 * close the in-app banner of the BannerType given at construction.
 */
package unnamed;

import android.view.View;

public final class InAppCloseClickListener implements View.OnClickListener {
    public final BannerType item;
    public final RecentCallsFragment viewModel;

    public InAppCloseClickListener(RecentCallsFragment resultListenerFragment, BannerType bannerType) {
        this.viewModel = resultListenerFragment;
        this.item = bannerType;
    }

    @Override
    public final void onClick(View view) {
        RecentCallsFragment resultListenerFragment = this.viewModel;
        BannerType bannerType = this.item;
        resultListenerFragment.getViewModel().closeInAppBanner(bannerType);
    }
}
